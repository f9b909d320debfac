/*
 * Holds a room id and an integer inviting flag as a custom attachment built with 15 passed to
 * CustomAttachment. parseData and packData map both fields to and from JSON under the same keys.
 */
package com.cn.obbedex.audioroom.custom;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

public class RoomOwnerAttachment extends CustomAttachment{

    private int  invitingFlag;
    private String roomId;

    private static final String KEY_INVITING_FLAG        = "invitingFlag";
    private static final String KEY_ROOMID        = "roomId";

    public RoomOwnerAttachment() {
        super(15);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue yields 0 when the key is missing or null, so an absent flag parses as 0
        // instead of failing.
        this.invitingFlag = data.getIntValue(KEY_INVITING_FLAG);
        this.roomId = data.getString(KEY_ROOMID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ROOMID,roomId);
        data.put(KEY_INVITING_FLAG,invitingFlag);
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
