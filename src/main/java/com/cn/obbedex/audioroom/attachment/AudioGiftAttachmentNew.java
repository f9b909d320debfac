/*
 * Carries one gift event with attachment code 14. parseData copies each value from the inner JSON
 * data object into a plain field, and packData writes the same fields back under the same keys, so
 * a packed object parses back into equal values. CustomAttachParser creates it empty for code 14
 * and then fills it from JSON. A sender instead sets fields through the setters before packing.
 * Receivers are kept as two string arrays, one of names and one of ids.
 */
package com.cn.obbedex.audioroom.attachment;

import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.nim.action.CustomAttachment;

/**
 * 礼物附件
 */
public class AudioGiftAttachmentNew extends CustomAttachment {

    /**
     * Passes 14, the code that CustomAttachParser maps back to this class, so the two must stay in
     * step.
     */
    public AudioGiftAttachmentNew() {
        super(14);
    }

    private static final String KEY_ROOMID = "roomId";
    //礼物id
    private static final String KEY_GIFTID = "giftId";
    //礼物图标
    private static final String KEY_GIFTURL = "giftIcon";
    //礼物名字
    private static final String KEY_GIFTNAME = "giftName";
    //送礼者
    private static final String KEY_SENDERNAME = "senderName";
    //送礼者头像
    private static final String KEY_SENDERAVATER = "senderAvater";
    //接收者
    private static final String KEY_RECEIVENAME = "receiverNames";
    //接收者id
    private static final String KEY_RECEIVEID = "receiverIds";
    //发送者id
    private static final String KEY_SENDERID = "senderId";
    //礼物数量
    private static final String KEY_COUNT = "count";
    //入场动画图标
    private static final String KEY_INICON = "inIcon";
    //播放大图动画
    private static final String KEY_PLAYICON = "playIcon";
    //礼物类型
    private static final String KEY_GIFTTYPE = "giftType";
    //用户标签
    private static final String KEY_FLAG = "flag";
    //是否播放
    private static final String KEY_IS_PLAY = "isPlay";


    private String roomId;
    private String giftId;
    private String giftName;
    private String giftIcon;
    private String senderName;
    private String senderId;
    private String senderAvater;
    /**
     * Kept as arrays rather than lists; packData stores them as they are, and they become JSON
     * arrays only when the object is serialized.
     */
    private String[] receiverNames;
    private String[] receiverIds;
    private int count;
    private String inIcon;
    private String playIcon;
    /**
     * giftType and flag are boxed, so a missing key leaves them null, while count and isPlay are
     * primitive ints.
     */
    private Integer giftType;
    private Integer flag;
    private int isPlay;


    @Override
    protected void parseData(JSONObject data) {
        // An absent string key reads as null here without error.
        this.roomId = data.getString(KEY_ROOMID);
        this.giftId = data.getString(KEY_GIFTID);
        this.giftIcon = data.getString(KEY_GIFTURL);
        this.giftName = data.getString(KEY_GIFTNAME);
        this.senderName = data.getString(KEY_SENDERNAME);
        this.senderAvater = data.getString(KEY_SENDERAVATER);
        // A missing key makes getJSONArray return null, and this call then throws. toArray with a
        // one-slot array returns that same array when the list is empty, so [] gives {null}, while
        // ["a","b"] gives a new two-element array.
        this.receiverNames = data.getJSONArray(KEY_RECEIVENAME).toArray(new String[1]);
        this.receiverIds = data.getJSONArray(KEY_RECEIVEID).toArray(new String[1]);
        this.senderId = data.getString(KEY_SENDERID);
        // getInteger returns an Integer that is unboxed here, so an absent count throws instead of
        // becoming 0; the same holds for isPlay below.
        this.count = data.getInteger(KEY_COUNT);
        this.inIcon = data.getString(KEY_INICON);
        this.playIcon = data.getString(KEY_PLAYICON);
        this.giftType = data.getInteger(KEY_GIFTTYPE);
        this.flag = data.getInteger(KEY_FLAG);
        this.isPlay = data.getInteger(KEY_IS_PLAY);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put(KEY_ROOMID, roomId);
        data.put(KEY_GIFTID, giftId);
        data.put(KEY_GIFTURL, giftIcon);
        data.put(KEY_GIFTNAME, giftName);
        data.put(KEY_SENDERNAME, senderName);
        data.put(KEY_SENDERAVATER, senderAvater);
        // The array reference is put into the map as is, not copied; the key matches parseData so
        // the value is read back there.
        data.put(KEY_RECEIVENAME, receiverNames);
        data.put(KEY_SENDERID, senderId);
        // count and isPlay are primitive, so they are always written, as 0 when never set, and
        // these two keys are never missing from packed data.
        data.put(KEY_COUNT, count);
        data.put(KEY_RECEIVEID, receiverIds);
        data.put(KEY_INICON, inIcon);
        data.put(KEY_PLAYICON, playIcon);
        data.put(KEY_GIFTTYPE, giftType);
        data.put(KEY_FLAG, flag);
        data.put(KEY_IS_PLAY, isPlay);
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

    /**
     * Returns the internal array itself, so a caller's changes show up in later packData output;
     * setReceiverNames likewise keeps the caller's array.
     */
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

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }
}
