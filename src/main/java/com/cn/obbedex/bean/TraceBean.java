/*
 * Holds one row of the account flow: its icon, kind, description, direction text, amount and
 * update time.
 */
package com.cn.obbedex.bean;

/**
 * A line of the income and expense list; read with fastjson (JSONArray.parseArray), which fills it
 * through the setters.
 */
public class TraceBean {
    private String icon;
    private String bizTypeText;
    private String description;
    private String flowText;
    /**
     * amount and flowText are ready-made text, so signs and formatting come as given and no math
     * is done here.
     */
    private String amount;
    /**
     * updatedAt is a long that reads 0 when absent.
     */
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

    /**
     * These setters are how the parser stores each value. Removing one leaves that field at null
     * or 0 for every parsed row.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBizTypeText(String bizTypeText) {
        this.bizTypeText = bizTypeText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlowText(String flowText) {
        this.flowText = flowText;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
