/*
 * Carries a gift message as a custom attachment. parseData fills each field from an incoming JSON
 * object, and packData writes the same fields back out under the same keys, so the two methods
 * must change together whenever a field is added or renamed. The getters and setters let callers
 * read a received gift or fill one in before it is packed. Receiver names and ids travel as
 * parallel string arrays.
 */
package com.cn.obbedex.audioroom.custom;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

/**
 * 礼物消息Attachment
 */
public class AudioGiftAttachmentNew extends CustomAttachment{
    //房间ID、礼物ID、礼物图标、礼物名称、送礼人ID、送礼人昵称、送礼人头像、接收人昵称s、接收人ids、送礼数量 、礼物入场欢迎图 、礼物播放图、礼物类型、标记
    private String roomId;
    private String giftId;
    private String giftIcon;
    private String giftName;
    private String senderId;
    private String senderName;
    private String senderAvater;
    private String[] receiverNames;
    private String[] receiverIds;
    /**
     * This field is a primitive, unlike giftType and flag, so a packed message always carries a
     * numeric count and parsing needs the key to be present.
     */
    private int count;
    private String inIcon;
    private String playIcon;
    private Integer giftType;
    private Integer flag;

    /**
     * These wire keys are shared by parseData and packData. The other side sees only the string
     * values, not the constant names, so KEY_GIFTURL still maps to the giftIcon key.
     */
    private static final String KEY_ROOMID        = "roomId";
    private static final String KEY_GIFTID        = "giftId";
    private static final String KEY_GIFTURL        = "giftIcon";
    private static final String KEY_GIFTNAME        = "giftName";
    private static final String KEY_SENDERID        = "senderId";
    private static final String KEY_SENDERNAME        = "senderName";
    private static final String KEY_SENDERAVATER    = "senderAvater";
    private static final String KEY_RECEIVENAME        = "receiverNames";
    private static final String KEY_RECEIVEID        = "receiverIds";
    private static final String KEY_COUNT        = "count";

    private static final String KEY_INICON        = "inIcon";
    private static final String KEY_PLAYICON        = "playIcon";
    private static final String KEY_GIFTTYPE  ="giftType";
    private static final String KEY_FLAG  ="flag";

    /**
     * Passes 14 to CustomAttachment, a different value from the 15 that RoomOwnerAttachment
     * passes.
     */
    public AudioGiftAttachmentNew() {
        super(14);
    }



    @Override
    protected void parseData(JSONObject data) {
        this.roomId = data.getString(KEY_ROOMID);
        this.giftId = data.getString(KEY_GIFTID);
        this.giftIcon = data.getString(KEY_GIFTURL);
        this.giftName = data.getString(KEY_GIFTNAME);
        this.senderName = data.getString(KEY_SENDERNAME);
        this.senderAvater = data.getString(KEY_SENDERAVATER);
        // Both arrays are required on input, because fastjson's getJSONArray gives null for a
        // missing key and toArray then throws. Passing a one-slot array means an empty JSON array
        // comes back as a one-element array holding null, while a two-name array yields a new
        // two-element array.
        this.receiverNames = data.getJSONArray(KEY_RECEIVENAME).toArray(new String[1]);
        this.receiverIds = data.getJSONArray(KEY_RECEIVEID).toArray(new String[1]);
        this.senderId = data.getString(KEY_SENDERID);
        // getInteger returns an Integer that is unboxed into the int field, so a missing or null
        // count throws a NullPointerException. giftType and flag stay Integer and may be null.
        this.count = data.getInteger(KEY_COUNT);
        this.inIcon = data.getString(KEY_INICON);
        this.playIcon = data.getString(KEY_PLAYICON);
        this.giftType = data.getInteger(KEY_GIFTTYPE);
        this.flag = data.getInteger(KEY_FLAG);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ROOMID,roomId);
        data.put(KEY_GIFTID,giftId);
        data.put(KEY_GIFTURL,giftIcon);
        data.put(KEY_GIFTNAME,giftName);
        data.put(KEY_SENDERNAME,senderName);
        data.put(KEY_SENDERAVATER,senderAvater);
        // The String arrays are put as they are, and fastjson serializes them as JSON arrays, the
        // form that parseData reads back with getJSONArray.
        data.put(KEY_RECEIVENAME,receiverNames);
        data.put(KEY_SENDERID,senderId);
        data.put(KEY_COUNT,count);
        data.put(KEY_RECEIVEID,receiverIds);

        data.put(KEY_INICON,inIcon);
        data.put(KEY_PLAYICON,playIcon);
        data.put(KEY_GIFTTYPE,giftType);
        data.put(KEY_FLAG,flag);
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

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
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

    public String[] getReceiverNames() {
        return receiverNames;
    }

    public void setReceiverNames(String[] receiverNames) {
        this.receiverNames = receiverNames;
    }

    public String[] getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(String[] receiverIds) {
        this.receiverIds = receiverIds;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInIcon() {
        return inIcon;
    }

    public void setInIcon(String inIcon) {
        this.inIcon = inIcon;
    }

    public String getPlayIcon() {
        return playIcon;
    }

    public void setPlayIcon(String playIcon) {
        this.playIcon = playIcon;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
