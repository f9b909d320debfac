package com.cn.obbedex.audioroom.bean;

/**
 * A chat bubble shown above a seated user's avatar at screen point (x, y).
 */
public class AvatarMessageTextBean {
    private int x;
    private int y;
    private String userId;
    private String content;
    private int type;

    public AvatarMessageTextBean(int x, int y, String userId, String content, int type) {
        this.x = x;
        this.y = y;
        this.userId = userId;
        this.content = content;
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
