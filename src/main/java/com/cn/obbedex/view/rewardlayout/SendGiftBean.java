/*
 * Holds the data for one sent gift: who sent it, who receives it, which gift it is and how many,
 * plus fields that track its playback (whether it has finished and how many times it has played).
 * Plain getters and setters read and write each field directly, with no checks or defaults beyond
 * Java's own. clone makes a copy of the bean for callers that need one.
 */
package com.cn.obbedex.view.rewardlayout;

import java.util.List;

public class SendGiftBean implements Cloneable {
    private String user_name;

    private String user_pic;

    private String englishName;

    private String gift_name;

    private String gift_id;

    private String gift_pic;

    private String other_user_id;

    /**
     * Wrapper type, so it can be null, unlike giftCount; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer flag;

    private Integer giftType;

    /**
     * Primitive, so an unset count reads as 0 rather than null.
     */
    private int giftCount;

    /**
     * Single receiver string kept alongside receiverNames and receiverIds; nothing in this class
     * keeps them consistent with each other.
     */
    private String receiver;

    // 是否已经播放完毕
    private boolean played;
    // 当前已播放次数
    private long current;

    private String isCartoon;

    private String inIcon;
    private String playIcon;
    // 接收者
    private List<String> receiverNames;

    /**
     * Set independently of receiverNames, so the class does not enforce matching sizes or order
     * between the two lists.
     */
    private List<String> receiverIds;

    private String senderId;

    /**
     * Int flag kept separately from the boolean played; setting one does not update the other.
     */
    private int isPlay;

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen by this
     * bean.
     */
    public List<String> getReceiverNames() {
        return receiverNames;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setReceiverNames(List<String> receiverNames) {
        this.receiverNames = receiverNames;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<String> receiverIds) {
        this.receiverIds = receiverIds;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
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

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getIsCartoon() {
        return isCartoon;
    }

    public void setIsCartoon(String isCartoon) {
        this.isCartoon = isCartoon;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * Object.clone copies fields shallowly, so the receiver lists are shared between the copy and
     * the original; only scalar fields and references are duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
