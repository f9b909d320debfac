/*
 * Keeps the chat account and token as strings in one private SharedPreferences file. Public save
 * and get methods map to a fixed key and all go through saveString and getString, which open the
 * same file. App reads both values at startup to decide on automatic login.
 */
package com.cn.obbedex.acsc.utils.democonfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 云信登录账号和 token 的本地保存
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account, Context context) {
        saveString(KEY_USER_ACCOUNT, account, context);
    }

    public static String getUserAccount(Context context) {
        return getString(KEY_USER_ACCOUNT, context);
    }

    public static void saveUserToken(String token, Context context) {
        saveString(KEY_USER_TOKEN, token, context);
    }

    public static String getUserToken(Context context) {
        return getString(KEY_USER_TOKEN, context);
    }

    private static void saveString(String key, String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a save already sees the new value.
        editor.apply();
    }

    private static String getString(String key, Context context) {
        // Returns null when the key has never been saved, which App treats the same as an empty
        // value.
        return getSharedPreferences(context).getString(key, null);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // Android returns the same SharedPreferences instance for a name within a process, so
        // reopening it on every call stays cheap.
        return context.getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
