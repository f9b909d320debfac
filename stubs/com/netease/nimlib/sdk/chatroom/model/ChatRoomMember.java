/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A copy of a member record as the room had it when it was fetched. */
public class ChatRoomMember implements Serializable {

    private String roomId;
    private String account;
    private String nick;
    private String avatar;
    private HashMap<String, Object> extension;
    private boolean online;
    private boolean muted;
    private long enterTime;
    private long tempMuteUntil;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** Muted without a time limit. */
    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    /** Muted for a limited time that has not run out yet. */
    public boolean isTempMuted() {
        return getTempMuteDuration() > 0;
    }

    /** Seconds of the temporary mute still left. */
    public long getTempMuteDuration() {
        long left = tempMuteUntil - System.currentTimeMillis();
        return left > 0 ? (left + 999) / 1000 : 0;
    }

    public void setTempMuteUntil(long tempMuteUntil) {
        this.tempMuteUntil = tempMuteUntil;
    }

    public long getTempMuteUntil() {
        return tempMuteUntil;
    }

    /** A separate copy with the same values. */
    public ChatRoomMember copy() {
        ChatRoomMember copy = new ChatRoomMember();
        copy.roomId = roomId;
        copy.account = account;
        copy.nick = nick;
        copy.avatar = avatar;
        copy.setExtension(extension);
        copy.online = online;
        copy.muted = muted;
        copy.enterTime = enterTime;
        copy.tempMuteUntil = tempMuteUntil;
        return copy;
    }
}
