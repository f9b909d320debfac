/*
 * Holds one work attached to the certification. Every field has a setter, so entries are built
 * locally and sent rather than only read.
 */
package com.cn.obbedex.bean;

/**
 * A work sent with the certification: a video (type 1), a photo (type 2) or a voice (type 3, text GREET/REPLY).
 */
public class ProductsBean {
    /**
     * For voice works text carries the kind of voice, so a caller that reads text must check type
     * first.
     */
    private String text;
    private String url;
    private String thumbnailUrl;
    /**
     * duration is a Long, so it stays null for works without a length instead of reading 0.
     */
    private Long duration;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
