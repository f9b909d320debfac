/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

/** Playback of voice messages; the stand-in plays nothing and only keeps the output choice. */
public class MessageAudioControl {

    private static MessageAudioControl instance;

    private boolean earPhoneModeEnable;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    /** True plays through the earpiece, false through the speaker. */
    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneModeEnable = enable;
    }
}
