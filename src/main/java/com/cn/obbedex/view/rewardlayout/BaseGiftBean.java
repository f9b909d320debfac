/*
 * Mutable gift record that RewardLayout keeps as a banner view's tag. showGift fills only id,
 * name, image, sender name and picture, receiver name and count; every other field keeps its
 * default. findShown compares giftId and userName, so those two fields decide which banner a new
 * gift joins. Boxed fields stay null until set, while the primitive fields start at zero.
 */
package com.cn.obbedex.view.rewardlayout;

import java.util.List;

/**
 * A sent gift as shown by the gift animation row (RewardLayout): who sent what to whom.
 */
public class BaseGiftBean {
    /**
     * Together with userName, the match key in RewardLayout.findShown. TextUtils.equals treats two
     * nulls as equal, so gifts without an id from the same sender name merge into one banner.
     */
    private String giftId;
    private String giftName;
    private String giftImg;
    /**
     * On a repeat gift, onUpdate receives the banner's original bean, so this field on the tag
     * keeps the first gift's count unless the listener changes it.
     */
    private int giftCount;
    /**
     * RewardLayout compares this name as the sender identity; it never looks at senderId.
     */
    private String userName;
    private String userPic;
    /**
     * Boxed, so it is null until set; RewardLayout does not set it.
     */
    private Long senderId;
    private String receiver;
    private String receiverId;
    /**
     * Both lists are stored and returned as the same objects, so a caller's later changes to a
     * list show up in the bean.
     */
    private List<String> receiverIds;
    private List<String> receiverNames;
    private Integer flag;
    private Integer giftType;
    private int isPlay;
    private String playIcon;
    private String inIcon;
    /**
     * RewardLayout keeps its own refreshTimes map per view and neither reads nor writes this
     * field.
     */
    private long latestRefreshTime;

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

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<String> receiverIds) {
        this.receiverIds = receiverIds;
    }

    public List<String> getReceiverNames() {
        return receiverNames;
    }

    public void setReceiverNames(List<String> receiverNames) {
        this.receiverNames = receiverNames;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getPlayIcon() {
        return playIcon;
    }

    public void setPlayIcon(String playIcon) {
        this.playIcon = playIcon;
    }

    public String getInIcon() {
        return inIcon;
    }

    public void setInIcon(String inIcon) {
        this.inIcon = inIcon;
    }

    public long getLatestRefreshTime() {
        return latestRefreshTime;
    }

    public void setLatestRefreshTime(long latestRefreshTime) {
        this.latestRefreshTime = latestRefreshTime;
    }
}
