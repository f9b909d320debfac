/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.session.module.input;

/** The input area of a chat screen. */
public class InputPanel {

    /** Told when voice recording starts and ends. */
    public interface OnVoiceMessagesListener {
        void onStartAudioRecord();

        void onEndAudioRecord();
    }
}
