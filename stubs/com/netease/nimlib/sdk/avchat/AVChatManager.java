/* Stand-in for the NetEase NIM SDK (not served by any registry in a fitting version): an in-process replacement. */
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatServerAddresses;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the audio/video engine: there are no devices and no media, so every call only
 * changes state (channels made and joined, mute and speaker flags, mixing state, parameters).
 * A channel must be made with createRoom before joinRoom2 can join it.
 */
public class AVChatManager {

    public static final int CODE_CHANNEL_NOT_FOUND = 404;
    public static final int CODE_CHANNEL_EXISTS = 417;
    public static final int CODE_OK = 200;

    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final ObserverList<AVChatControlEvent> controlObservers = new ObserverList<>();
    private final Set<String> channels = new HashSet<>();
    private final AVChatParameters parameters = new AVChatParameters();

    private boolean rtcEnabled;
    private String joinedChannel;
    private long lastChatId;
    private int channelProfile;
    private boolean speaker;
    private boolean microphoneMute;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private String mixingFile;
    private boolean mixingPaused;
    private long mixingPosition;
    private float mixingPlaybackVolume;
    private float mixingSendVolume;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ engine and channels

    public synchronized boolean enableRtc(AVChatServerAddresses serverAddresses) {
        // The server addresses are ignored and true is always returned; no engine is started,
        // unlike the real SDK.
        rtcEnabled = true;
        return true;
    }

    public synchronized boolean disableRtc() {
        rtcEnabled = false;
        joinedChannel = null;
        mixingFile = null;
        return true;
    }


    public void createRoom(String roomName, String extraMessage, final AVChatCallback<AVChatChannelInfo> callback) {
        boolean made;
        synchronized (this) {
            made = !TextUtils.isEmpty(roomName) && channels.add(roomName);
        }
        if (made) {
            succeed(callback, new AVChatChannelInfo(roomName));
        } else {
            fail(callback, CODE_CHANNEL_EXISTS);
        }
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        AVChatData data;
        synchronized (this) {
            if (!channels.contains(roomName)) {
                data = null;
            } else {
                joinedChannel = roomName;
                // The call type is ignored, and the chat id comes from a local counter rather than
                // from the server.
                data = new AVChatData(++lastChatId, NIMClient.getCurrentAccount());
            }
        }
        if (data == null) {
            fail(callback, CODE_CHANNEL_NOT_FOUND);
            return;
        }
        succeed(callback, data);
        NimFuture.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : stateObservers()) {
                    // Only onJoinedChannel is ever raised in this stub; the joins, leaves, speaker
                    // reports and mixing events that the real engine sends never arrive.
                    observer.onJoinedChannel(CODE_OK, null, null, 0);
                }
            }
        });
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        synchronized (this) {
            if (roomName != null && roomName.equals(joinedChannel)) {
                joinedChannel = null;
                mixingFile = null;
            }
        }
        // Leaving always succeeds, even for a channel that was never joined.
        succeed(callback, null);
    }


    /** The permissions a call needs that the app does not have yet. */
    public List<String> checkPermission(Context context) {
        List<String> lacking = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        return lacking;
    }

    // ------------------------------------------------------------------ parameters

    public synchronized <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        // Values are only stored here; nothing in this class behaves differently because of them.
        parameters.set(key, value);
    }

    public synchronized void setParameters(AVChatParameters params) {
        parameters.setParameters(params);
    }


    public synchronized void setChannelProfile(int profile) {
        channelProfile = profile;
    }

    // ------------------------------------------------------------------ audio flags

    public synchronized void setSpeaker(boolean on) {
        speaker = on;
    }


    public synchronized void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    public synchronized boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public synchronized void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public synchronized boolean isAllRemoteAudioMuted() {
        return allRemoteAudioMuted;
    }

    // ------------------------------------------------------------------ audio mixing

    /** Starts mixing a file into the channel; false when no channel is joined or no file is given. */
    public synchronized boolean startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, float volume) {
        if (joinedChannel == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        // The loopback, replace and cycle arguments are ignored and no file is opened, so unlike
        // the real engine nothing plays and no mixing events follow.
        mixingFile = filePath;
        mixingPaused = false;
        mixingPosition = 0;
        mixingPlaybackVolume = volume;
        mixingSendVolume = volume;
        return true;
    }

    public synchronized boolean stopAudioMixing() {
        boolean wasMixing = mixingFile != null;
        mixingFile = null;
        mixingPaused = false;
        return wasMixing;
    }

    public synchronized boolean pauseAudioMixing() {
        if (mixingFile == null) {
            return false;
        }
        mixingPaused = true;
        return true;
    }

    public synchronized boolean resumeAudioMixing() {
        if (mixingFile == null) {
            return false;
        }
        mixingPaused = false;
        return true;
    }

    public synchronized boolean seekAudioMixing(long position) {
        if (mixingFile == null) {
            return false;
        }
        mixingPosition = position;
        return true;
    }

    public synchronized boolean setAudioMixingPlaybackVolume(float volume) {
        mixingPlaybackVolume = volume;
        return true;
    }

    public synchronized boolean setAudioMixingSendVolume(float volume) {
        mixingSendVolume = volume;
        return true;
    }



    // ------------------------------------------------------------------ observers

    public synchronized void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!stateObservers.contains(observer)) {
                stateObservers.add(observer);
            }
        } else {
            stateObservers.remove(observer);
        }
    }

    private synchronized List<AVChatStateObserver> stateObservers() {
        return new ArrayList<>(stateObservers);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        // Control observers are only kept; this stub never notifies them.
        controlObservers.register(observer, register);
    }

    private static <T> void succeed(final AVChatCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        NimFuture.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static <T> void fail(final AVChatCallback<T> callback, final int code) {
        if (callback == null) {
            return;
        }
        NimFuture.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }
}
