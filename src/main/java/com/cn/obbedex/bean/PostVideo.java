/*
 * Holds a picked video before upload. It is filled entirely through setters: the file path, the
 * cover picture path and the length. The two paths are null and the length is 0 until a caller
 * sets them.
 */
package com.cn.obbedex.bean;

/**
 * A picked video waiting for upload: its file, its cover picture and length.
 */
public class PostVideo {
    private String videoUrl;
    private String imgUrl;
    private int duration;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
