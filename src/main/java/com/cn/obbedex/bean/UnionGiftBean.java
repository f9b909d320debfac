/*
 * Holds one received gift of a room bill: icon, count, receiver name and time. It is Serializable
 * so rows can be passed between screens.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

/**
 * A gift that a union room received (room bill).
 */
public class UnionGiftBean implements Serializable {
    private String giftIcon;
    private int num;
    private String payeeName;
    private long createdAt;

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getNum() {
        return num;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
