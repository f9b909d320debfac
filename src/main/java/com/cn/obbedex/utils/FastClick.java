/*
 * Debounces taps with one static timestamp shared by every caller in the process.
 */
package com.cn.obbedex.utils;

/**
 * Guards against double taps on actions such as sending a gift.
 */
public class FastClick {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click is always accepted. Because the field is static, a tap on
     * one button also blocks a different button for the next second.
     */
    private static long lastClickTime;

    /**
     * true when less than a second has passed since the last accepted click; the time of a
     * rejected click is not recorded.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
