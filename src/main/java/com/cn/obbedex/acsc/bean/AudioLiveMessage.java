/*
 * Plain bean holding a room id and an inviting flag. It performs no validation.
 */
package com.cn.obbedex.acsc.bean;

public class AudioLiveMessage {
    private String roomId;
    private int invitingFlag;

    public int getInvitingFlag() {
        return invitingFlag;
    }

    public void setInvitingFlag(int invitingFlag) {
        this.invitingFlag = invitingFlag;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
