/*
 * Holds one broadcast line for the public screen. It can be parsed or built directly with the
 * four-value constructor.
 */
package com.cn.obbedex.bean.audio;

/**
 * A broadcast line of the public screen (messageType 6, 8 or 9); roomId -1 = no room.
 */
public class BroadcastMessageBean {
    private int messageType;
    /**
     * roomId is a Long, so it can be null as well as the -1 "no room" value. Readers must handle
     * both before unboxing.
     */
    private Long roomId;
    private String text;
    private long userId;

    /**
     * The empty constructor lets the object be created first and filled afterwards.
     */
    public BroadcastMessageBean() {
    }

    /**
     * roomId has no setter, so this constructor or the field filler is the only way to give it a
     * value.
     */
    public BroadcastMessageBean(int messageType, Long roomId, String text, long userId) {
        this.messageType = messageType;
        this.roomId = roomId;
        this.text = text;
        this.userId = userId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Long getRoomId() {
        return roomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
