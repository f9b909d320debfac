/*
 * Carries a room id and an inviting flag for attachment code 15, reading and writing both under
 * fixed keys in the inner data object.
 */
package com.cn.obbedex.audioroom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

public class RoomOwnerAttachment extends CustomAttachment {

    public RoomOwnerAttachment() {
        super(15);
    }

    private static final String KEY_INVITING_FLAG = "invitingFlag";
    private static final String KEY_ROOMID = "roomId";

    private int invitingFlag;
    private String roomId;

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue gives 0 when the key is missing, unlike the unboxing reads in
        // AudioGiftAttachmentNew, so an absent flag does not throw.
        this.invitingFlag = data.getIntValue(KEY_INVITING_FLAG);
        this.roomId = data.getString(KEY_ROOMID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ROOMID, roomId);
        data.put(KEY_INVITING_FLAG, invitingFlag);
        return data;
    }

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
