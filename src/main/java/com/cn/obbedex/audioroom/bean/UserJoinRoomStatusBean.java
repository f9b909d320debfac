package com.cn.obbedex.audioroom.bean;

/**
 * When a user last joined or left the room, to drop repeated join/leave notices.
 */
public class UserJoinRoomStatusBean {
    private String accId;
    private long time;
    private boolean leave;

    public UserJoinRoomStatusBean(String accId, long time, boolean leave) {
        this.accId = accId;
        this.time = time;
        this.leave = leave;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isLeave() {
        return leave;
    }

    public void setLeave(boolean leave) {
        this.leave = leave;
    }
}
