/*
 * Holds one audio room's details as plain mutable properties: each field is private and is reached
 * only through a matching getter and setter that store or return the value unchanged, with no
 * checks, defaults or derived state. The class implements Serializable, so the whole object, its
 * two lists included, can go through Java serialization. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding or removing a field changes it for any instance
 * written out earlier.
 */
package com.cn.obbedex.bean;

import java.io.Serializable;
import java.util.List;

public class AudioRoomData implements Serializable {

    /**
     * Until set, the int fields read as 0 and the String and list fields as null, so a fresh or
     * partly filled instance reports 0 rather than an unknown count.
     */
    private String announcement;
    private int blockMemberCount;
    private String coverImage;
    private int id;
    private int micCount;
    private int muteFlag;
    /**
     * Unlike the neighbouring counts this one is typed String, so it may be null, and any numeric
     * use needs parsing first.
     */
    private String muteMemberCount;
    private String name;
    private int neteaseRoomId;
    private int onlineMemberCount;
    private int sumMemberCount;
    private String userAvatar;
    private int userId;
    private String userName;
    private String wallpaper;
    /**
     * The list is kept by reference: setTags stores the caller's list and getTags returns that
     * same object, so changes made on either side show up in this room.
     */
    private List<String> tags;

    private String wallPaperName;
    private String roomPassword;
    /**
     * Flag fields such as this one are plain ints, and the setters take any value, so which
     * numbers mean set or unset is left to whoever fills the object.
     */
    private int isNeedPasswordFlag;
    private int authFlag;
    private int sentiment;
    private String greeting;
    /**
     * Manager ids are Long while userId is an int, so a contains check on this list with a boxed
     * Integer never matches; convert userId to long before comparing.
     */
    private List<Long> managerIds;
    private String tagUrl;
    private int creatorInvitingFlag;
    private int approveStatus;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getWallPaperName() {
        return wallPaperName;
    }

    public void setWallPaperName(String wallPaperName) {
        this.wallPaperName = wallPaperName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public int getIsNeedPasswordFlag() {
        return isNeedPasswordFlag;
    }

    public void setIsNeedPasswordFlag(int isNeedPasswordFlag) {
        this.isNeedPasswordFlag = isNeedPasswordFlag;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public int getSentiment() {
        return sentiment;
    }

    public void setSentiment(int sentiment) {
        this.sentiment = sentiment;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public List<Long> getManagerIds() {
        return managerIds;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and comes back unchanged from
     * getManagerIds.
     */
    public void setManagerIds(List<Long> managerIds) {
        this.managerIds = managerIds;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getBlockMemberCount() {
        return blockMemberCount;
    }

    public void setBlockMemberCount(int blockMemberCount) {
        this.blockMemberCount = blockMemberCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMicCount() {
        return micCount;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }

    public int getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(int muteFlag) {
        this.muteFlag = muteFlag;
    }

    public String getMuteMemberCount() {
        return muteMemberCount;
    }

    public void setMuteMemberCount(String muteMemberCount) {
        this.muteMemberCount = muteMemberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeteaseRoomId() {
        return neteaseRoomId;
    }

    public void setNeteaseRoomId(int neteaseRoomId) {
        this.neteaseRoomId = neteaseRoomId;
    }

    public int getOnlineMemberCount() {
        return onlineMemberCount;
    }

    public void setOnlineMemberCount(int onlineMemberCount) {
        this.onlineMemberCount = onlineMemberCount;
    }

    public int getSumMemberCount() {
        return sumMemberCount;
    }

    public void setSumMemberCount(int sumMemberCount) {
        this.sumMemberCount = sumMemberCount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getCreatorInvitingFlag() {
        return creatorInvitingFlag;
    }

    public void setCreatorInvitingFlag(int creatorInvitingFlag) {
        this.creatorInvitingFlag = creatorInvitingFlag;
    }
}
