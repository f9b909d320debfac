/*
 * Holds one system notice with its text and time.
 */
package com.cn.obbedex.bean;

/**
 * One system notice; viewType is set by the list to add its bottom row.
 */
public class SystemListBean {
    /**
     * display is null when absent, so reading getDisplay().getText() needs a check.
     */
    private DisplayBean display;
    private long noticeTime;
    /**
     * viewType is 0 until the list sets it; it is the only value changed after reading.
     */
    private int viewType;

    public DisplayBean getDisplay() {
        return display;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public static class DisplayBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
