/* Stand-in for the NetEase AVChatKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.avchatkit.teamavchat.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

import java.util.Map;

/** An AVChatStateObserver that ignores every event; override the ones wanted. */
public class SimpleAVChatStateObserver implements AVChatStateObserver {

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }

    @Override
    public void onAudioMixingEvent(int event) {
    }

    @Override
    public void onAudioMixingProgressUpdated(long progressMs, long durationMs) {
    }

    @Override
    public void onConnectionTypeChanged(int netType) {
    }

    @Override
    public void onDisconnectServer(int code) {
    }
}
