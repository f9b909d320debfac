/*
 * Every method has an empty body, so these log calls produce no output.
 */
package com.cn.obbedex.utils;

public class LogUtils {

    public static void showLog(String tag, String msg) {
    }

    public static void showLogD(String tag, String msg) {
    }

    public static void showLogI(String tag, String msg) {
    }
}
