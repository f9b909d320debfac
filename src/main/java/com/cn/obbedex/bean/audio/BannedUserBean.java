package com.cn.obbedex.bean.audio;

/**
 * A user who is muted in a room.
 */
public class BannedUserBean {
    private long id;

    public long getId() {
        return id;
    }
}
