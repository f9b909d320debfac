/*
 * Holds one ranking row: the user, their level, badge icons and color, the score and whether the
 * viewer follows them.
 */
package com.cn.obbedex.bean.audio;

/**
 * One row of a room's contribution or charm ranking.
 */
public class ConsumerListBean {
    private long id;
    private String name;
    private String avatar;
    private int sex;
    private int level;
    private String color;
    private String icon;
    private String charmLevelIcon;
    /**
     * score and isFan are ints that read 0 when absent, so a missing value looks like a zero score
     * or "not a fan".
     */
    private int score;
    private int isFan;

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

    public int getIsFan() {
        return isFan;
    }
}
