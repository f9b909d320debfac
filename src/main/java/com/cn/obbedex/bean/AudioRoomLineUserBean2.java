/*
 * Describes a user who can receive a gift. The constructor sets every field; only selected can
 * change afterwards. Serializable lets a list of them be put into a Bundle or Intent.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

/**
 * A possible gift receiver: a seated user (position = seat index) or a user picked by id.
 */
public class AudioRoomLineUserBean2 implements Serializable {
    private String account;
    private String nick;
    private String avatar;
    /**
     * Seat index for a seated user; for a user picked by id it is whatever value the caller
     * passed.
     */
    private int position;
    /**
     * The only field with a setter, so the selection can change without rebuilding the object.
     */
    private boolean selected;

    public AudioRoomLineUserBean2(String account, String nick, String avatar, int position, boolean selected) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.position = position;
        this.selected = selected;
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

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
