/*
 * Holds one gift-wall entry: the gift's name and icon and the count received, which reads 0 when
 * absent.
 */
package com.cn.obbedex.bean;

/**
 * A gift shown on a user's gift wall with how many were received.
 */
public class PresentsWall {
    private String giftName;
    private String icon;
    private int num;

    public String getGiftName() {
        return giftName;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }
}
