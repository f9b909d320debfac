/*
 * Wraps a single count of invited users; it is 0 when the value is absent.
 */
package com.cn.obbedex.bean;

/**
 * Answer with the number of users the current user invited.
 */
public class InvitePeopleBean {
    private int data;

    public int getData() {
        return data;
    }
}
