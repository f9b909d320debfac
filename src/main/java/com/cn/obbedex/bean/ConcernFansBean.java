/*
 * One followed user or fan as parsed; no field has a setter.
 */
package com.cn.obbedex.bean;

/**
 * A row of the follow and fans lists.
 */
public class ConcernFansBean {
    private long userId;
    private String name;
    private String avatar;
    private String signature;
    /**
     * Kept as text, not as a boolean, so compare it as a string.
     */
    private String inRoomFlag;
    /**
     * Boxed, so it is null when the answer leaves it out; unboxing it then would throw.
     */
    private Long roomId;

    public long getUserId() {
        return userId;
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

    public String getInRoomFlag() {
        return inRoomFlag;
    }

    public Long getRoomId() {
        return roomId;
    }
}
