/*
 * A read-only type plus two icon strings. With no constructor or setters, the fields are set by
 * reflection or keep their defaults, so an absent icon reads as null.
 */
package com.cn.obbedex.bean.audio;

/**
 * The drawn result of an expression: the animation and the picture it ends on.
 */
public class ExpressionDetailBean {
    private int type;
    private String dynamicIcon;
    private String lastIcon;

    public int getType() {
        return type;
    }

    public String getDynamicIcon() {
        return dynamicIcon;
    }

    public String getLastIcon() {
        return lastIcon;
    }
}
