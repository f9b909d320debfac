/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.config;

import android.content.Context;

/** Call settings; server-side recording is off. */
public class AVChatConfigs {

    public AVChatConfigs(Context context) {
    }

    public boolean isServerRecordAudio() {
        return false;
    }

    public boolean isServerRecordVideo() {
        return false;
    }
}
