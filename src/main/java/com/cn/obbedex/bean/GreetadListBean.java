/*
 * Holds one greeting received by the current user: who sent it (id, name, avatar), the message
 * text and its time. There are only getters, so every value comes from whatever fills the fields
 * when the object is read.
 */
package com.cn.obbedex.bean;

/**
 * A user who greeted the current user.
 */
public class GreetadListBean {
    private long userId;
    private String name;
    private String avatar;
    private String content;
    private long greetTime;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getGreetTime() {
        return greetTime;
    }
}
