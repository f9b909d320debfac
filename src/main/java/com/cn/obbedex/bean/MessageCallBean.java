/*
 * Holds one call-history row: the other party, whether the call connected, when it began and how
 * long it lasted. All values are read-only.
 */
package com.cn.obbedex.bean;

/**
 * A row of the call history (connectedFlag 0 = missed).
 */
public class MessageCallBean {
    private String userId;
    private String name;
    private String avatar;
    private int connectedFlag;
    private long createdAt;
    /**
     * The duration comes as ready-made text, so no formatting from a number is done here.
     */
    private String durationText;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getConnectedFlag() {
        return connectedFlag;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDurationText() {
        return durationText;
    }
}
