/*
 * Holds one muted user of a room, with id, name and avatar only.
 */
package com.cn.obbedex.bean.audio;

/**
 * A user who is muted in a room.
 */
public class BannedUserBean {
    private long id;
    private String name;
    private String avatar;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
