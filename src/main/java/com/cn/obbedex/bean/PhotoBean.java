/*
 * Describes one album entry, either listed from the server or built locally after picking. The
 * url, thumbnail, duration and type setters let a picked file be filled in before it is uploaded.
 */
package com.cn.obbedex.bean;

/**
 * A photo (type 1) or video (type 2) of the user's album, as listed or just picked.
 */
public class PhotoBean {
    private int id;
    private String url;
    private String thumbnailUrl;
    /**
     * duration is an int and stays 0 for photos, which have no length.
     */
    private int duration;
    /**
     * type starts at 0 until set, so a newly built entry has neither the photo nor the video
     * value.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }
}
