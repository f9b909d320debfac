/*
 * Shows a bottom dialog that plays, pauses and switches between two bundled tracks mixed into the
 * AVChatManager audio stream, and sets the mixing volume from a seek bar. onCreateDialog registers
 * with EventBus, starts copying the tracks from assets to external storage and shows the current
 * track's title and artist; onDestroy unregisters. Three things together record whether music is
 * playing and whether a track has been started: the play button's selected state, its tag, and the
 * persisted musicPlaying flag. An incoming-call event pauses playback through that same state.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.model.AudioMixingInfo;
import com.cn.obbedex.audioroom.music.MusicListActivity;
import com.cn.obbedex.audioroom.utils.CommonUtil;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "AudioRoomDialog";

    private Unbinder unbinder;
    private Dialog dialog;
    private Activity activity;

    public static MusicDialog newInstance() {
        MusicDialog dialogFragment =new MusicDialog();
        Bundle bundle =new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity. It is kept for asset access, the storage path and
        // launching the music list.
        activity =(Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.music_dialog);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, which stretches the bottom-anchored dialog across the screen width.
        lp.width=-1;
        window.setAttributes(lp);
        unbinder= ButterKnife.bind(this, dialog);
        seekBar.setOnSeekBarChangeListener(this);
        checkFile();
        updateMusicPlayUI();
        // The button's selected state is restored from the persisted flag, so music that is still
        // playing from an earlier dialog shows as playing when the dialog reopens.
        isPlaying = (boolean) SPUtils.get("musicPlaying",false);
        ivPauseOrPlay.setSelected(isPlaying);
        return dialog;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                dialog.dismiss();
                break;
            // The last and next buttons both advance to the following track; with two tracks this
            // wraps between them either way.
            case R.id.iv_last:
                playNextMusic();
                break;
            case R.id.iv_start:
                playOrPauseMusic();
                break;
            case R.id.iv_next:
                playNextMusic();
                break;
            case R.id.iv_list:
                Intent intent=new Intent(activity, MusicListActivity.class);
                // localPathArray holds the asset listing that updateMusicPlayUI loaded, indexed by
                // the same currentPlayIndex as the playing track.
                intent.putExtra("playingPath",localPathArray[currentPlayIndex]);
                intent.putExtra("isPlaying",ivPauseOrPlay.isSelected());
                startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
    protected AudioMixingInfo mixingInfo;
    /**
     * updateMusicPlayUI replaces this with the asset listing of the music folder. It must line up
     * by index with musicPathArray, or the shown title will not match the playing track.
     */
    private String[] localPathArray = {"first.mp3", "second.mp3"};
    private String[] musicPathArray;
    private int currentPlayIndex;
    /**
     * Set by the seek bar and passed to both startAudioMixing calls, so a newly started track
     * keeps the chosen volume.
     */
    private float musicVolume = 1.0F;

    private void checkFile() {
        mixingInfo = new AudioMixingInfo();
        mixingInfo.path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + activity.getPackageName() + File.separator + "music" + File.separator;
        mixingInfo.cycle = 3;
        mixingInfo.loop = true;
        mixingInfo.replace = false;
        mixingInfo.volume = 1f;
        musicPathArray = new String[2];
        musicPathArray[0] = mixingInfo.path + "first.mp3";
        musicPathArray[1] = mixingInfo.path + "second.mp3";
        currentPlayIndex = 0;
        // The asset copy runs on a new thread so the dialog is not held up by file I/O. The files
        // land at the paths listed in musicPathArray.
        new Thread(() -> {
            CommonUtil.copyAssetToFile(activity, "music/first.mp3", mixingInfo.path, "first.mp3");
            CommonUtil.copyAssetToFile(activity, "music/second.mp3", mixingInfo.path, "second.mp3");
        }).start();
    }

    TextView tvTitle;
    TextView tvArtist;
    ImageView ivPauseOrPlay;
    ImageView ivLast;
    SeekBar seekBar;
    private boolean isPlaying;
    protected void playNextMusic() {
        resetForNextPlay2();
    }
    protected void playNextMusic2() {
        // Wraps around the track list: with two tracks, index 1 becomes (1 + 1) % 2 = 0.
        currentPlayIndex = (currentPlayIndex + 1) % musicPathArray.length;
        boolean bRet = AVChatManager.getInstance().startAudioMixing(musicPathArray[currentPlayIndex], true, false, 0, musicVolume);
        if (!bRet) {
            ToastUtils.show("播放失败，请重试!");
            return;
        }
        // 记录当前播放歌曲
        ivPauseOrPlay.setTag(musicPathArray[currentPlayIndex]);
        ivPauseOrPlay.setSelected(true);
        SPUtils.put("musicPlaying",true);
        updateMusicPlayUI();
    }
    private void resetForNextPlay2() {
        AVChatManager.getInstance().stopAudioMixing();
        // The button is cleared before the next start. If that start fails, the button shows
        // stopped with no tag, and the next play press starts a fresh track.
        new Handler().postDelayed(new Runnable() {// 停止混音后延迟再播放下一首
            @Override
            public void run() {
                resetForNextPlay3();
                playNextMusic2();
            }

        }, 100);
    }
    private void resetForNextPlay3(){
        ivPauseOrPlay.setTag(null);
        ivPauseOrPlay.setSelected(false);
    }

    protected void playOrPauseMusic() {
        // The button's selected state, not the persisted flag, decides whether this press pauses
        // or plays.
        isPlaying = ivPauseOrPlay.isSelected();
        String tag = (String) ivPauseOrPlay.getTag();
        if (isPlaying) { //暂停播放
            AVChatManager.getInstance().pauseAudioMixing();
        } else {  //开始播放
            // A non-empty tag means a track was already started and only paused, so mixing
            // resumes. A null tag, as left by resetForNextPlay3, starts the current track from
            // scratch.
            if (!TextUtils.isEmpty(tag)) {  //恢复播放
                AVChatManager.getInstance().resumeAudioMixing();
            } else {
                boolean bRet = AVChatManager.getInstance().startAudioMixing(musicPathArray[currentPlayIndex], false, false, 0, musicVolume);
                if (!bRet) {
                    ToastUtils.show("播放失败，请重试!");
                    return;
                }
                // 记录当前播放歌曲
                ivPauseOrPlay.setTag(musicPathArray[currentPlayIndex]);
            }
        }
        // 按钮控制
        ivPauseOrPlay.setSelected(!isPlaying);
        // The button state and the persisted flag flip together, so onMain and a reopened dialog
        // see the same state. On a failed start, the early return leaves both unchanged.
        SPUtils.put("musicPlaying",!isPlaying);
        updateMusicPlayUI();
    }

    private void updateMusicPlayUI() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            localPathArray = activity.getResources().getAssets().list("music");
            AssetFileDescriptor afd = getResources().getAssets().openFd( "music"+File.separator+localPathArray[currentPlayIndex]);
            mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IOException e) {
            e.printStackTrace();
        }

        String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        String artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        tvTitle.setText(title);
        tvArtist.setText(artist);
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if(b) {
            // Only user drags change the volume. Progress scales by three hundredths, so a
            // progress of 50 gives 50 * 3 / 100 = 1.5, and both the local playback volume and the
            // sent volume are set to it.
            musicVolume = (i*3f)/100;
            AVChatManager.getInstance().setAudioMixingPlaybackVolume(musicVolume);
            AVChatManager.getInstance().setAudioMixingSendVolume(musicVolume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Runs on the main thread because it changes the play button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMain(MessageEvent event) {
        Log.i("csc555","dialog 收到 "+ (boolean) SPUtils.get("musicPlaying",false));
        if (EventConstants.RECEIVED_CALL == event.getType()) {
            // Acts only when the persisted flag says music is playing. The tag is left set, so the
            // next play press resumes the track instead of restarting it.
            if ((boolean) SPUtils.get("musicPlaying",false)){
                AVChatManager.getInstance().pauseAudioMixing();
                SPUtils.put("musicPlaying",false);
                ivPauseOrPlay.setSelected(false);
            }
        }
    }

}
