/*
 * Holds every kind of public-screen line in one class. Each constructor fills the fields its type
 * needs and leaves the rest null or 0, so a reader must check type before trusting a field. type,
 * nick, account and content are public and can be written directly. The gift fields, the notice
 * colour, the level fields of a text line and playLastIcon are filled later through setters, not
 * by any constructor.
 */
package com.cn.obbedex.audioroom.model;

import com.cn.obbedex.bean.audio.BroadcastMessageBean;

/**
 * One line of the room's public screen. type: 1 notice (join, greeting, ...), 2 chat or gift
 * line of a user, 3 expression of a user, 4 broadcast line (broadcastMessageBean).
 */
public class SimpleMessage {

    /**
     * Decides which of the fields below are filled; a line built with the no-argument constructor
     * has type 0, which is none of the listed kinds.
     */
    public int type;
    public String nick;
    public String account;
    public String content;

    /**
     * Sex and age are kept as text, not as numbers, in both constructors that take them.
     */
    private String sex;
    private String age;
    private String rechargeIcon;
    private String level;
    private String levelColor;
    private String levelIcon;
    private String levelStyle;
    /**
     * Colour resource of a notice line; 0 = default colour.
     */
    private int clolor;

    /**
     * giftIcon, giftCount and receiverId are set only through their setters after construction; on
     * other lines they stay null or 0.
     */
    private String giftIcon;
    private int giftCount;
    private String receiverId;

    private String avatar;
    private String myType;
    /**
     * Animation (svga) of an expression, played playNum times before lastIcon is shown.
     */
    private String customizeUrl;
    private String iconUrl;
    private String id;
    /**
     * Kept as text, so a caller that needs the count has to parse it and handle null or text that
     * is not a number.
     */
    private String playNum;
    private String lastIcon;
    /**
     * Starts false and changes only through setPlayLastIcon.
     */
    private boolean playLastIcon;

    private BroadcastMessageBean broadcastMessageBean;

    /**
     * Leaves type at 0 and every other field null or 0; the caller fills the line through the
     * public fields and setters.
     */
    public SimpleMessage() {
    }

    /**
     * For a user text line or a notice: level, avatar and expression fields stay null.
     */
    public SimpleMessage(int type, String nick, String account, String content, String sex, String age,
                         String rechargeIcon) {
        this.type = type;
        this.nick = nick;
        this.account = account;
        this.content = content;
        this.sex = sex;
        this.age = age;
        this.rechargeIcon = rechargeIcon;
    }

    /**
     * For a broadcast line: only type, account and the bean are set, so nick and content stay
     * null.
     */
    public SimpleMessage(int type, String account, BroadcastMessageBean broadcastMessageBean) {
        this.type = type;
        this.account = account;
        this.broadcastMessageBean = broadcastMessageBean;
    }

    /**
     * Expression line: who sent it (with the level look of the sender) and what to play.
     */
    public SimpleMessage(int type, String sex, String age, String level, String levelColor, String levelIcon,
                         String levelStyle, String nick, String account, String avatar, String myType,
                         String customizeUrl, String iconUrl, String id, String playNum, String rechargeIcon,
                         String lastIcon) {
        // content stays null on an expression line; customizeUrl, playNum and lastIcon carry what
        // is played and then shown.
        this.type = type;
        this.sex = sex;
        this.age = age;
        this.level = level;
        this.levelColor = levelColor;
        this.levelIcon = levelIcon;
        this.levelStyle = levelStyle;
        this.nick = nick;
        this.account = account;
        this.avatar = avatar;
        this.myType = myType;
        this.customizeUrl = customizeUrl;
        this.iconUrl = iconUrl;
        this.id = id;
        this.playNum = playNum;
        this.rechargeIcon = rechargeIcon;
        this.lastIcon = lastIcon;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public String getRechargeIcon() {
        return rechargeIcon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLevelStyle(String levelStyle) {
        this.levelStyle = levelStyle;
    }

    public int getClolor() {
        return clolor;
    }

    public void setClolor(int clolor) {
        this.clolor = clolor;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getCustomizeUrl() {
        return customizeUrl;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getLastIcon() {
        return lastIcon;
    }

    public boolean isPlayLastIcon() {
        return playLastIcon;
    }

    public void setPlayLastIcon(boolean playLastIcon) {
        this.playLastIcon = playLastIcon;
    }

    public BroadcastMessageBean getBroadcastMessageBean() {
        return broadcastMessageBean;
    }
}
