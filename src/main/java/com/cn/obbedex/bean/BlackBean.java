/*
 * The flag sits at the top level, not under data, and reads 0 when absent.
 */
package com.cn.obbedex.bean;

/**
 * Whether the user is blocked from a room (blockFlag 1 = blocked).
 */
public class BlackBean {
    private int blockFlag;

    public int getBlockFlag() {
        return blockFlag;
    }
}
