/*
 * Wraps one process-wide RtcEngine behind a lazily built singleton, which init creates and
 * finishEngine clears. Callers join a channel, bind a local and a remote GLSurfaceView into their
 * containers through VideoCanvas objects, and can swap the two containers with an animation.
 * Toggle buttons mute the local video or audio and switch the camera. Join and leave events reach
 * the registered listener through the app's main handler. Call init before any other method, and
 * call startLocalVideo before the GLSurfaceView overload of startRemoteVideo or setLocalTop,
 * because both of those use mLocalSurfaceView.
 */
package com.cn.obbedex.utils.agora;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.AnimatorUtils;
import com.cn.obbedex.utils.SafetyUitl;
import com.cn.obbedex.utils.faceunityhelper.CustomizedCameraRenderer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.videoprp.AgoraYuvEnhancer;

public class AgoraEngine {

    /**
     * Shared instance; finishEngine sets it back to null so the next init builds a fresh engine.
     */
    private static AgoraEngine mAgoraEngine;
    private AgoraYuvEnhancer mAgoraYuvEnhancer;
    private RtcEngine mRtcEngine;
    private GLSurfaceView mRemoteSurfaceView;
    private GLSurfaceView mLocalSurfaceView;
    private VideoCanvas mLocalVideoCanvas;
    private VideoCanvas mRemoteVideoCanvas;
    /**
     * May be null, in which case join and leave events are dropped.
     */
    private OnChannelStatusListener listener;
    /**
     * Passed to RtcEngine.create; the listener is read inside the posted Runnable, so a listener
     * set or cleared before it runs is the one that gets the event.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(final int uid, int reason) {
            App.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onUserLeave(uid);
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {

            App.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onUserJoined(uid);
                }
            });
        }

        // The first decoded remote frame is ignored.
        @Override
        public void onFirstRemoteVideoDecoded(int s, int i, int i1, int i2) {

        }

    };


    /**
     * Only the first call's activity is used; later calls return the existing instance. If
     * createRtcEngine fails, the instance is kept with a null mRtcEngine, which only the
     * startLocalVideo and startRemoteVideo methods check for.
     */
    public static AgoraEngine init(Activity activity) {
        if (mAgoraEngine == null) {
            mAgoraEngine = new AgoraEngine();
            mAgoraEngine.createRtcEngine(activity);
        }
        return mAgoraEngine;
    }

    public void playMusic(Activity activity, boolean type) {
        MusicManager.getInstance().playMusic(activity, type);
    }

    public void stopMusic() {
        MusicManager.getInstance().stopMusic();
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * Sets the broadcaster role before joining; uid must be a decimal integer string, e.g. "1001"
     * becomes 1001, and anything else throws NumberFormatException.
     */
    public void joinChannel(String key, String name, String uid) {
        mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        mRtcEngine.joinChannel(key, name, "", Integer.parseInt(uid));
    }

    private void startYuvEnhaner(Activity base) {
        mAgoraYuvEnhancer = new AgoraYuvEnhancer(base);
        mAgoraYuvEnhancer.StartPreProcess();
    }

    /**
     * Any exception from create is printed and swallowed, leaving mRtcEngine null.
     */
    private void createRtcEngine(Activity base) {
        try {
            mRtcEngine = RtcEngine.create(base, "YOUR_AGORA_APP_ID", mRtcEventHandler);
            // live broadcasting profile
            mRtcEngine.setChannelProfile(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant for a caller-supplied surface fed by external texture frames; the local canvas uid
     * is SafetyUitl.tryInt of the app user id.
     */
    public void startLocalVideo(ViewGroup videoContainer_mLocal, GLSurfaceView mLocalSurfaceView) {
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();

            // With an external source, the engine encodes only frames given to
            // pushExternalVideoFrame, not camera input it captures itself; on devices without
            // texture encoding this throws after enableVideo has already run.
            if (mRtcEngine.isTextureEncodeSupported()) {
                mRtcEngine.setExternalVideoSource(true, true, true);
            } else {
                throw new RuntimeException("Can not work on device do not supporting texture" + mRtcEngine.isTextureEncodeSupported());
            }

            mRtcEngine.setVideoProfile(IRtcEngineEventHandler.VideoProfile.VIDEO_PROFILE_360P, true);

            // Clearing first keeps exactly one video surface in the container.
            videoContainer_mLocal.removeAllViews();
            videoContainer_mLocal.addView(mLocalSurfaceView);
            this.mLocalSurfaceView = mLocalSurfaceView;
            mLocalVideoCanvas = new VideoCanvas(mLocalSurfaceView,
                    VideoCanvas.RENDER_MODE_HIDDEN, SafetyUitl.tryInt(User.getAppUserId()));
            mRtcEngine.setupLocalVideo(mLocalVideoCanvas);
            // Raises the local surface's z-order so it draws above the remote surface.
            mLocalSurfaceView.setZOrderMediaOverlay(true);
            mRtcEngine.startPreview();
        }
    }

    /**
     * Variant in which the engine creates its own renderer view and no external source is set.
     */
    public void startLocalVideo(Application application, ViewGroup videoContainer_mLocal) {
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();

            mRtcEngine.setVideoProfile(IRtcEngineEventHandler.VideoProfile.VIDEO_PROFILE_360P, true);

            videoContainer_mLocal.removeAllViews();

            mLocalSurfaceView = (GLSurfaceView) RtcEngine.CreateRendererView(application.getBaseContext());
            videoContainer_mLocal.addView(mLocalSurfaceView);
            mLocalVideoCanvas = new VideoCanvas(mLocalSurfaceView,
                    VideoCanvas.RENDER_MODE_HIDDEN, SafetyUitl.tryInt(User.getAppUserId()));
            mRtcEngine.setupLocalVideo(mLocalVideoCanvas);
            mLocalSurfaceView.setZOrderMediaOverlay(true);
            mRtcEngine.startPreview();
        }
    }

    /**
     * Precondition: finishEngine has not run, since mRtcEngine is used without a null check.
     */
    public void pushExternalVideoFrame(AgoraVideoFrame avf) {
        mRtcEngine.pushExternalVideoFrame(avf);
    }

    /**
     * Stopping the ringtone first means ringing ends once the remote video is attached; the view's
     * tag records the remote uid.
     */
    public void startRemoteVideo(Application application, ViewGroup videoContainer_mRemote, int remoteUid) {
        MusicManager.getInstance().stopMusic();
        if (mRtcEngine != null) {
            videoContainer_mRemote.removeAllViews();
            mRemoteSurfaceView = (GLSurfaceView) RtcEngine.CreateRendererView(application.getBaseContext());
            videoContainer_mRemote.addView(mRemoteSurfaceView);
            mRemoteVideoCanvas = new VideoCanvas(mRemoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid);
            mRtcEngine.setupRemoteVideo(mRemoteVideoCanvas);
            mRemoteSurfaceView.setTag(remoteUid);
        }
    }


    public void startRemoteVideo(ViewGroup videoContainer_mRemote, int remoteUid, GLSurfaceView gl) {
        MusicManager.getInstance().stopMusic();
        if (mRtcEngine != null) {
            videoContainer_mRemote.removeAllViews();
            videoContainer_mRemote.addView(gl);
            mRemoteSurfaceView = gl;
            mRemoteVideoCanvas = new VideoCanvas(mRemoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid);
            mRtcEngine.setupRemoteVideo(mRemoteVideoCanvas);
            // Lowers the local surface's z-order now that the remote one shares the screen;
            // mLocalSurfaceView must already be set by startLocalVideo.
            mLocalSurfaceView.setZOrderMediaOverlay(false);
            mRemoteSurfaceView.setTag(remoteUid);
        }
    }

    /**
     * Plays switchView1, and when it ends plays switchView2, moves the two surfaces between the
     * containers and refreshes the overlays with upDateView. localForground is unclickable during
     * the animation so that taps cannot start a second swap.
     */
    public void setLocalTop(final ViewGroup videoContainer_mLocal, final ViewGroup videoContainer_mRemote, final boolean big, final View localForground, final View remoteForgroud, final boolean showself, final boolean iscall) {
        AnimatorSet animatorSet = AnimatorUtils.switchView1(videoContainer_mRemote, videoContainer_mLocal);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                localForground.setClickable(false);
                if (!showself) {
                    localForground.setBackgroundResource(R.drawable.bg_of_blur);
                    remoteForgroud.setBackgroundResource(R.drawable.bg_of_blur);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorUtils.switchView2(videoContainer_mRemote, videoContainer_mLocal).start();
                // big puts the local surface into the remote container and the remote surface into
                // the local container, with the remote surface drawn on top; otherwise each
                // surface returns to its own container with the local surface on top.
                if (big) {
                    videoContainer_mRemote.removeAllViews();
                    videoContainer_mLocal.removeAllViews();
                    videoContainer_mRemote.addView(mLocalSurfaceView);
                    // Canvases are bound again after the views change parents.
                    mRtcEngine.setupRemoteVideo(mRemoteVideoCanvas);
                    mRemoteSurfaceView.setZOrderMediaOverlay(true);
                    mRtcEngine.setupLocalVideo(mLocalVideoCanvas);
                    videoContainer_mLocal.addView(mRemoteSurfaceView);
                    mLocalSurfaceView.setZOrderMediaOverlay(false);
                } else {
                    videoContainer_mRemote.removeAllViews();
                    videoContainer_mLocal.removeAllViews();
                    videoContainer_mRemote.addView(mRemoteSurfaceView);
                    mRtcEngine.setupRemoteVideo(mRemoteVideoCanvas);
                    mRemoteSurfaceView.setZOrderMediaOverlay(false);
                    videoContainer_mLocal.addView(mLocalSurfaceView);
                    mRtcEngine.setupLocalVideo(mLocalVideoCanvas);
                    mLocalSurfaceView.setZOrderMediaOverlay(true);
                }
                localForground.setClickable(true);
                upDateView(showself, iscall, big, localForground, remoteForgroud);
            }

        });
        animatorSet.start();
    }

    /**
     * With showself both overlays are transparent; otherwise one is blurred and one clear. For
     * example, iscall false with big false blurs remoteForgroud, while iscall true with big false
     * blurs localForground instead.
     */
    public void upDateView(boolean showself, boolean iscall, boolean big, View localForground, View remoteForgroud) {
        if (showself) {
            localForground.setBackgroundColor(Color.TRANSPARENT);
            remoteForgroud.setBackgroundColor(Color.TRANSPARENT);
        } else {//透明遮罩
            if (!iscall) {
                if (!big) {
                    localForground.setBackgroundColor(Color.TRANSPARENT);
                    remoteForgroud.setBackgroundResource(R.drawable.bg_of_blur);
                } else {
                    localForground.setBackgroundResource(R.drawable.bg_of_blur);
                    remoteForgroud.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                if (big) {
                    localForground.setBackgroundColor(Color.TRANSPARENT);
                    remoteForgroud.setBackgroundResource(R.drawable.bg_of_blur);
                } else {
                    localForground.setBackgroundResource(R.drawable.bg_of_blur);
                    remoteForgroud.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * The selected state means muted: tapping a selected icon unmutes and shows shipin_look, and
     * tapping an unselected one mutes; the engine is given the new state.
     */
    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.mipmap.shipin_look);
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.mipmap.shipin_unlook);
        }

        mRtcEngine.muteLocalVideoStream(iv.isSelected());
    }


    /**
     * Errors are ignored so that finishEngine continues with teardown.
     */
    private void leaveChannel() {
        try {
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
        }
    }

    /**
     * Order: stop the YUV preprocessor, stop the ringtone, leave the channel, destroy the static
     * engine, then null the fields. After this, every instance method that uses mRtcEngine needs a
     * new init.
     */
    public void finishEngine() {
        if (mAgoraYuvEnhancer != null) {
            mAgoraYuvEnhancer.StopPreProcess();
            mAgoraYuvEnhancer = null;
        }

        stopPlay();
        leaveChannel();
        RtcEngine.destroy();
        mRtcEngine = null;
        mAgoraEngine = null;
    }

    public void stopPlay() {
        MusicManager.getInstance().stopMusic();
    }

    public interface OnChannelStatusListener {
        void onUserJoined(int uid);

        void onUserLeave(int uid);
    }

    public void setOnChannelStatusListener(OnChannelStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Same toggle as the video mute: selected means the microphone is muted, shown by
     * shipin_sound_off.
     */
    public void muteLocalAudioStream(ImageView iv) {
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.mipmap.shipin_sound_open);
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.mipmap.shipin_sound_off);
        }
        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * When texture encoding is supported, the external source is turned off while the renderer
     * changes camera and then turned back on.
     */
    public void switchCamera(CustomizedCameraRenderer customizedCameraRendererText) {
        if (mRtcEngine.isTextureEncodeSupported()) {
            mRtcEngine.setExternalVideoSource(false, true, true);
        }

        customizedCameraRendererText.changeCamera();

        if (mRtcEngine.isTextureEncodeSupported()) {
            mRtcEngine.setExternalVideoSource(true, true, true);
        }

    }
}
