/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.common.util;

public class TimeUtil {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
