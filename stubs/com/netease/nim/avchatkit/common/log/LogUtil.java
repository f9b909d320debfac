/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public class LogUtil {

    private static final String UI_TAG = "AVChatKit-UI";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void ui(String msg) {
        Log.i(UI_TAG, String.valueOf(msg));
    }
}
