package com.cn.obbedex.bean;

/**
 * A line of the income and expense list.
 */
public class TraceBean {
    private String icon;
    private String bizTypeText;
    private String description;
    private String flowText;
    private String amount;
    private long updatedAt;

    public String getIcon() {
        return icon;
    }

    public String getBizTypeText() {
        return bizTypeText;
    }

    public String getDescription() {
        return description;
    }

    public String getFlowText() {
        return flowText;
    }

    public String getAmount() {
        return amount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
