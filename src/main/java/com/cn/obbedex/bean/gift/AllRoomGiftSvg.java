/*
 * One gift animation waiting in a queue, fixed once built. The constructor sets all six fields and
 * only getters follow, so changing an entry means building a new one.
 */
package com.cn.obbedex.bean.gift;

/**
 * A queued all-room gift animation: svga url, gift picture, number, text and its room.
 */
public class AllRoomGiftSvg {
    private String url;
    private String gift;
    /**
     * Kept as text, so the number is shown exactly as passed in, with no parsing.
     */
    private String number;
    private String words;
    private long roomId;
    private long userId;

    public AllRoomGiftSvg(String url, String gift, String number, String words, long roomId, long userId) {
        this.url = url;
        this.gift = gift;
        this.number = number;
        this.words = words;
        this.roomId = roomId;
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public String getGift() {
        return gift;
    }

    public String getNumber() {
        return number;
    }

    public String getWords() {
        return words;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserId() {
        return userId;
    }
}
