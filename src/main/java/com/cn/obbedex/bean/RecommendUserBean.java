/*
 * Holds one recommended user with a level and tags.
 */
package com.cn.obbedex.bean;

import java.util.List;

/**
 * A recommended user.
 */
public class RecommendUserBean {
    private long id;
    private String name;
    private String avatar;
    private int sex;
    /**
     * age is text while sex, level and status are ints, so age must be parsed before any numeric
     * comparison.
     */
    private String age;
    private int level;
    /**
     * levelStyle is null when absent; the nested class carries only a color.
     */
    private LevelStyleBean levelStyle;
    private int status;
    /**
     * tags may be null, so callers iterating it need a check.
     */
    private List<String> tags;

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

    public String getAge() {
        return age;
    }

    public int getLevel() {
        return level;
    }

    public LevelStyleBean getLevelStyle() {
        return levelStyle;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public static class LevelStyleBean {
        private String color;

        public String getColor() {
            return color;
        }
    }
}
