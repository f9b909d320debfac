/*
 * Models a song entry of the local music list. Every field has a setter, so entries can be built
 * in code rather than only parsed.
 */
package com.cn.obbedex.bean;

/**
 * A local song of the music list screen.
 */
public class MusicBean {
    private String name;
    private String author;
    /**
     * time is kept as display text, not a number of seconds.
     */
    private String time;
    /**
     * playing starts false and is flipped by callers to mark the song being played, so at most one
     * entry should be true at a time for the list to look right.
     */
    private boolean playing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
