/*
 * Wraps one sentence as a single read-only string, which stays null until reflection fills it.
 */
package com.cn.obbedex.bean.audio;

/**
 * A ready-made chat sentence of the room.
 */
public class LanguageListBean {
    private String content;

    public String getContent() {
        return content;
    }
}
