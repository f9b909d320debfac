/*
 * Gift message attachment that carries seven string fields between JSON and Java. parseData reads
 * each field from the "data" object by its key, and packData writes all seven back under the same
 * keys, so a parsed message re-packs with identical key names. The key strings, including
 * "gifturl" and "senderAvater", are the names on the wire and must not be changed on one side
 * only. It extends CustomAttachment, and AudioCustomAttachParser creates it when the type code
 * equals AudioCustomAttachmentType.Gift.
 */
package com.cn.obbedex.audioroom.custom;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

/**
 * 自定义消息-礼物
 */
public class AudioGiftAttachment extends CustomAttachment {

    private static final String KEY_ROOMID              = "roomId";
    private static final String KEY_GIFTID              = "giftId";
    private static final String KEY_GIFTURL             = "gifturl";
    private static final String KEY_GIFTNAME            = "giftName";
    private static final String KEY_SENDERNAME          = "senderName";
    private static final String KEY_SENDERAVATER        = "senderAvater";
    private static final String KEY_RECEIVENAME         = "receiveName";

    /**
     * All fields are null until parseData runs or a setter is called.
     */
    private String roomId;
    private String giftId;
    private String gifturl;
    private String giftName;
    private String senderName;
    private String senderAvater;
    private String receiveName;

    /**
     * Fixes the type code to AudioCustomAttachmentType.Gift, the value the parser checks before
     * creating this class.
     */
    public AudioGiftAttachment() {
        super(AudioCustomAttachmentType.Gift);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A key missing from the data object leaves the matching field null; nothing is validated
        // here.
        this.roomId = data.getString(KEY_ROOMID);
        this.giftId = data.getString(KEY_GIFTID);
        this.gifturl = data.getString(KEY_GIFTURL);
        this.giftName = data.getString(KEY_GIFTNAME);
        this.senderName = data.getString(KEY_SENDERNAME);
        this.senderAvater = data.getString(KEY_SENDERAVATER);
        this.receiveName = data.getString(KEY_RECEIVENAME);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Every field is put even when null, so the key set always matches what parseData reads.
        data.put(KEY_ROOMID, roomId);
        data.put(KEY_GIFTID, giftId);
        data.put(KEY_GIFTURL, gifturl);
        data.put(KEY_GIFTNAME, giftName);
        data.put(KEY_SENDERNAME, senderName);
        data.put(KEY_SENDERAVATER, senderAvater);
        data.put(KEY_RECEIVENAME, receiveName);
        return data;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGifturl() {
        return gifturl;
    }

    public void setGifturl(String gifturl) {
        this.gifturl = gifturl;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvater() {
        return senderAvater;
    }

    public void setSenderAvater(String senderAvater) {
        this.senderAvater = senderAvater;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
