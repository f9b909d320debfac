/*
 * Holds the current chat account in a static field and reads the avatar from the saved user data.
 */
package com.cn.obbedex.acsc.utils.democonfig;

import com.cn.obbedex.data.User;

/**
 * 当前云信账号的缓存
 */
public class DemoCache {

    /**
     * Set by App.getLoginInfo only when a saved account and token both exist; otherwise it stays
     * null.
     */
    private static String account;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * 当前用户的头像，取自本地保存的用户信息
     */
    public static String getAvatar() {
        return User.getAppUserAvatar();
    }
}
