/*
 * Holds four strings, a room name, a user account, a call name and a call avatar, with
 * pass-through getters and setters. Unlike the other beans in this package that implement
 * Serializable, it does not, so it cannot go through Java serialization as it stands.
 */
package com.cn.obbedex.bean;

public class CallnotificationBean {
    private String roomName;
    private String useraccount;
    private String callName;
    private String callAvater;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCallAvater() {
        return callAvater;
    }

    public void setCallAvater(String callAvater) {
        this.callAvater = callAvater;
    }
}
