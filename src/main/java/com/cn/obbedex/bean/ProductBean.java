/*
 * Describes one published video with its owner, media links, caption and counters. It is
 * Serializable, so a whole entry can be handed between screens.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;

/**
 * A published video of a user (square and user pages).
 */
public class ProductBean implements Serializable {
    private String id;
    private long userId;
    private String avatar;
    /**
     * anchorFlag and type are ints that default to 0 when absent.
     */
    private int anchorFlag;
    private int type;
    private String url;
    private String thumbnailUrl;
    private String text;
    /**
     * The counters are text. likeCount is the only value with a setter, so after a like the new
     * count must be turned into a String and written back here for the list to show it.
     */
    private String likeCount;
    private String shareCount;

    public String getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAnchorFlag() {
        return anchorFlag;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getText() {
        return text;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getShareCount() {
        return shareCount;
    }
}
