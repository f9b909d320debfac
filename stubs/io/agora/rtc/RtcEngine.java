/* Stand-in for the Agora RTC SDK (not served as used here): there is no native engine, so create
 * throws (the caller catches Exception and keeps a null engine) and no engine ever exists. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;

public abstract class RtcEngine {

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        throw new Exception("Agora RTC engine is not available");
    }

    /**
     * The library releases its engine here; this stub does nothing, since create never returns an
     * engine to release.
     */
    public static synchronized void destroy() {
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public abstract int setClientRole(int role);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int setChannelProfile(int profile);

    public abstract int enableVideo();

    public abstract boolean isTextureEncodeSupported();

    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    public abstract boolean pushExternalVideoFrame(AgoraVideoFrame frame);

    public abstract int setVideoProfile(int profile, boolean swapWidthAndHeight);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteLocalAudioStream(boolean muted);
}
