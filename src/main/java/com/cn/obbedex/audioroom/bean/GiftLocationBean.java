package com.cn.obbedex.audioroom.bean;

/**
 * Screen point (x, y) a flying gift picture moves to.
 */
public class GiftLocationBean {
    private int x;
    private int y;
    private String imageUrl;

    public GiftLocationBean(int x, int y, String imageUrl) {
        this.x = x;
        this.y = y;
        this.imageUrl = imageUrl;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
