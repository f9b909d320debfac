/*
 * Holds one listed user as parsed from the backend, plus a selected flag that the screens toggle
 * while picking users. Only id, name, avatar and selected have setters; every other field keeps
 * what parsing gave it. Numeric fields default to 0 and levelStyle to null when the answer leaves
 * them out.
 */
package com.cn.obbedex.bean;

/**
 * One user of an audio room's online list (voice-room/member/page rows, room managers).
 */
public class AudioRoomLineUserBean {
    private long id;
    private String name;
    private String avatar;
    private int sex;
    private int age;
    private int level;
    /**
     * A plain int as sent by the backend; it is 0 when the answer omits it.
     */
    private int creatorFlag;
    /**
     * Nested style object; null when absent, so check it before reading color or icons.
     */
    private LevelStyleBean levelStyle;
    /**
     * Screen state only; it starts false for every parsed row.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getLevel() {
        return level;
    }

    public int getCreatorFlag() {
        return creatorFlag;
    }

    public LevelStyleBean getLevelStyle() {
        return levelStyle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The level colour and two icons; charmIcon is separate from icon.
     */
    public static class LevelStyleBean {
        private String color;
        private String icon;
        private String charmIcon;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getCharmIcon() {
            return charmIcon;
        }
    }
}
