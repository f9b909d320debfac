/*
 * Plays the video whose address comes in the "playUrl" extra, looping it and keeping the screen
 * awake and shown over the lock screen. initData sets up the window and starts playback. onPause
 * and onResume pause and restart it as the activity leaves and returns to the foreground, and
 * onDestroy stops it.
 */
package com.cn.obbedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.utils.StatusBarUtil;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayActivity extends BaseActivity {


    PLVideoTextureView mVideoView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the screen on, dismisses the keyguard, and shows the activity over the lock
        // screen, turning the screen on if it is off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        StatusBarUtil.immersive(this, 0, 0f);
        Intent intent = getIntent();
        String path = intent.getStringExtra("playUrl");
        mVideoView.setVideoPath(path);
        // Looping means playback never ends on its own; it stops only through pause or
        // stopPlayback.
        mVideoView.setLooping(true);
        mVideoView.setDisplayAspectRatio(1);
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback only when it is not already running, so a resume right after
        // initData's start does not start it twice.
        if (mVideoView != null && !mVideoView.isPlaying())
            mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying())
            mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_jzvideo;
    }
}
