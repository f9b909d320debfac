/*
 * A read-only room suggestion, Serializable so an instance can pass through Java serialization.
 */
package com.cn.obbedex.bean.home;

import java.io.Serializable;

/**
 * A room recommended to the user at start.
 */
public class RoomPlanBean implements Serializable {
    /**
     * A boxed Long that stays null when absent, so check it before unboxing.
     */
    private Long roomId;
    private String roomName;
    private String coverImage;
    private String planDescription;

    public Long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPlanDescription() {
        return planDescription;
    }
}
