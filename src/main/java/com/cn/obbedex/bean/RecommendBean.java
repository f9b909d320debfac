/*
 * Holds one user row shown in several lists.
 */
package com.cn.obbedex.bean;

/**
 * A user row of search results, recommendations and the room manager finder.
 */
public class RecommendBean {
    private long id;
    private String name;
    private String avatar;
    private String signature;
    /**
     * price, status and inRoomFlag are ints that read 0 when absent, so a missing value looks like
     * a real 0.
     */
    private int price;
    private int status;
    private int inRoomFlag;
    /**
     * roomId is a Long and is null when the user is in no room; unboxing it without a check
     * throws.
     */
    private Long roomId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getInRoomFlag() {
        return inRoomFlag;
    }

    public Long getRoomId() {
        return roomId;
    }
}
