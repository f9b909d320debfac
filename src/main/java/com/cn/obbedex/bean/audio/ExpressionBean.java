/*
 * One emoticon entry as read-only data: there is no constructor or setter, so its fields are
 * filled by reflection or keep their defaults.
 */
package com.cn.obbedex.bean.audio;

/**
 * An expression of the emoticon panel.
 */
public class ExpressionBean {
    private long id;
    private int type;
    private String name;
    private String icon;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
