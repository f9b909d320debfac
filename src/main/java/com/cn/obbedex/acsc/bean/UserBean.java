/*
 * Read-only profile model with no setters, so its fields get values only from reflective parsing
 * or Java deserialisation. Missing JSON keys leave primitive fields at 0 and boxed or reference
 * fields at null. The nested LevelStyleBean carries its display styling. Both classes implement
 * Serializable so a profile can be passed whole.
 */
package com.cn.obbedex.acsc.bean;

import com.cn.obbedex.bean.audio.RoomThemeBean;
import java.io.Serializable;

/**
 * Profile of a user as answered by user/detail (own or other user); also kept in memory as
 * the logged-in user by User.putUserInfo.
 */
public class UserBean implements Serializable {
    /**
     * Boxed Long, so an absent id stays null rather than 0; unboxing it without a check can throw.
     */
    private Long id;
    private String name;
    private String avatar;
    private int sex;
    private int age;
    private String city;
    private String height;
    private String signature;
    /**
     * Null when the answer has no tags; getTags hands out this same array, so changes made by a
     * caller show up in the bean.
     */
    private String[] tags;
    private String bindingPhone;
    private String inviteCode;
    private int anchorFlag;
    private int authenticationFlag;
    /**
     * Boxed, unlike the other flags, so "not sent" (null) can be told apart from 0.
     */
    private Integer approveStatus;
    private int secondPassFlag;
    private int idLoginFlag;
    private int inRoomFlag;
    private int status;
    /**
     * Boxed like id, while roomId below is a String; callers must treat the two room identifiers
     * with their own types.
     */
    private Long creatorRoomId;
    private String roomId;
    private int fansCount;
    private int followCount;
    private int level;
    private int levelRange;
    private int obtainedExperience;
    private int upgradeExperience;
    /**
     * Declared long rather than int, so values above 2147483647 still fit.
     */
    private long consumptionValue;
    private int charmLevel;
    private int charmLevelRange;
    /**
     * Also long, for the same reason as consumptionValue.
     */
    private long charmValue;
    private int obtainedCharmExperience;
    private int upgradeCharmExperience;
    /**
     * Null when the answer carries no style object; callers of getLevelStyle must check it.
     */
    private LevelStyleBean levelStyle;
    private RoomThemeBean userPrizeInfoEntity;
    private String rechargeIcon;
    private String userRealName;
    private String idCard;
    private String price;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getHeight() {
        return height;
    }

    public String getSignature() {
        return signature;
    }

    public String[] getTags() {
        return tags;
    }

    public String getBindingPhone() {
        return bindingPhone;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getAnchorFlag() {
        return anchorFlag;
    }

    public int getAuthenticationFlag() {
        return authenticationFlag;
    }

    public Integer getApproveStatus() {
        return approveStatus;
    }

    public int getSecondPassFlag() {
        return secondPassFlag;
    }

    public int getIdLoginFlag() {
        return idLoginFlag;
    }

    public int getInRoomFlag() {
        return inRoomFlag;
    }

    public int getStatus() {
        return status;
    }

    public Long getCreatorRoomId() {
        return creatorRoomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelRange() {
        return levelRange;
    }

    public int getObtainedExperience() {
        return obtainedExperience;
    }

    public int getUpgradeExperience() {
        return upgradeExperience;
    }

    public long getConsumptionValue() {
        return consumptionValue;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getCharmLevelRange() {
        return charmLevelRange;
    }

    public long getCharmValue() {
        return charmValue;
    }

    public int getObtainedCharmExperience() {
        return obtainedCharmExperience;
    }

    public int getUpgradeCharmExperience() {
        return upgradeCharmExperience;
    }

    public LevelStyleBean getLevelStyle() {
        return levelStyle;
    }

    public RoomThemeBean getUserPrizeInfoEntity() {
        return userPrizeInfoEntity;
    }

    public String getRechargeIcon() {
        return rechargeIcon;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Colour, icons and animation style shown with the user's level.
     */
    public static class LevelStyleBean implements Serializable {
        private String color;
        private String icon;
        private String style;
        private String charmIcon;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getStyle() {
            return style;
        }

        public String getCharmIcon() {
            return charmIcon;
        }
    }
}
