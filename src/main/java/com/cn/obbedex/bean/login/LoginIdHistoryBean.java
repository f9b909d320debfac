/*
 * One id login kept for the history list. All four values come from the constructor, and name has
 * no getter, so only id, avatar and password are read back.
 */
package com.cn.obbedex.bean.login;

/**
 * An account that logged in by id on this device, kept for the id login history list.
 */
public class LoginIdHistoryBean {
    private String id;
    private String name;
    private String avatar;
    private String password;

    public LoginIdHistoryBean(String id, String name, String avatar, String password) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPassword() {
        return password;
    }
}
