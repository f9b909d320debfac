/*
 * Read-only account data plus a selected flag for the chooser, Serializable so the list can pass
 * through Java serialization.
 */
package com.cn.obbedex.bean.login;

import java.io.Serializable;

/**
 * A sub-account that can be chosen after a phone login.
 */
public class LoginSubAccountBean implements Serializable {
    /**
     * An int, while HttpParam.childLogin takes id as text, so it needs String.valueOf before it is
     * sent.
     */
    private int id;
    private String name;
    private String avatar;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
