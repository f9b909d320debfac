/*
 * A pickable report reason with a local selected flag. type is an int but HttpParam.report takes
 * type as a String, so it has to be converted before sending.
 */
package com.cn.obbedex.bean.message;

/**
 * A reason that can be picked when a user is reported.
 */
public class ReportTypeBean {
    private int type;
    private String name;
    private boolean selected;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
