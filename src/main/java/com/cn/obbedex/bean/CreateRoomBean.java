/*
 * The room id sits under data; a missing id reads as 0.
 */
package com.cn.obbedex.bean;

/**
 * Answer of message/room/create: the id of the new call room.
 */
public class CreateRoomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long roomId;

        public long getRoomId() {
            return roomId;
        }
    }
}
