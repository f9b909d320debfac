package com.cn.obbedex.bean;

/**
 * A work sent with the certification: a video (type 1/2) or a voice (type 3, text GREET/REPLY).
 */
public class ProductsBean {
    private String text;
    private String url;
    private String thumbnailUrl;
    private Long duration;
    private int type;

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }
}
