/*
 * Holds the seated user's identity, avatar frame, microphone state and last volume for one seat.
 * Gson builds and writes it by field name, so renaming a field changes the queue JSON. Only the
 * frame, mike and volume can change after construction.
 */
package com.cn.obbedex.audioroom.model;

import com.cn.obbedex.bean.audio.RoomThemeBean;

/**
 * The user sitting on a seat of the room's mic queue. It travels inside the queue entry JSON
 * ("member") of the NIM chat room, so its field names are the keys of that JSON.
 */
public class QueueMember {

    /**
     * A non-empty account is what QueueInfo counts as an occupied seat.
     */
    private String account;
    private String nick;
    private String avatar;
    /**
     * Avatar frame the member wears on the seat, or null.
     */
    private RoomThemeBean userPrizeInfoEntity;
    /**
     * 1 = the member's microphone is open, 0 = closed.
     */
    private int mike;
    /**
     * Last speaking volume reported for the member, used to show the speaking ring.
     */
    private int volume;

    /**
     * Gson uses this constructor to create an instance before it fills the fields.
     */
    public QueueMember() {
    }

    /**
     * Takes everything except volume, which starts at 0 until setVolume is called.
     */
    public QueueMember(String account, String nick, String avatar, RoomThemeBean userPrizeInfoEntity, int mike) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.userPrizeInfoEntity = userPrizeInfoEntity;
        this.mike = mike;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public RoomThemeBean getUserPrizeInfoEntity() {
        return userPrizeInfoEntity;
    }

    public void setUserPrizeInfoEntity(RoomThemeBean userPrizeInfoEntity) {
        this.userPrizeInfoEntity = userPrizeInfoEntity;
    }

    public int getMike() {
        return mike;
    }

    public void setMike(int mike) {
        this.mike = mike;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
