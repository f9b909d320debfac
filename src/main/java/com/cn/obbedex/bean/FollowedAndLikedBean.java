/*
 * data is a bare boolean; a missing or null value reads as false.
 */
package com.cn.obbedex.bean;

/**
 * Answer of fan/followed and like checks: data tells whether it is so.
 */
public class FollowedAndLikedBean {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
