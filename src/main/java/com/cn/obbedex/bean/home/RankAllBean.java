/*
 * One ranking row as read-only data filled by reflection; two of its fields need care because of
 * their types.
 */
package com.cn.obbedex.bean.home;

/**
 * One row of the whole-site contribution or charm ranking.
 */
public class RankAllBean {
    private long id;
    private String name;
    private String avatar;
    private int sex;
    private int level;
    private String color;
    private String icon;
    private String charmLevelIcon;
    private int score;
    /**
     * Kept as a String rather than a boolean, so it has to be compared as text.
     */
    private String inRoomFlag;
    /**
     * A boxed Long, null when the answer omits it; unboxing it into a long then throws
     * NullPointerException.
     */
    private Long roomId;

    public long getId() {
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

    public int getLevel() {
        return level;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getCharmLevelIcon() {
        return charmLevelIcon;
    }

    public int getScore() {
        return score;
    }

    public String getInRoomFlag() {
        return inRoomFlag;
    }

    public Long getRoomId() {
        return roomId;
    }
}
