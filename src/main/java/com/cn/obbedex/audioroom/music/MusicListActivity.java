/*
 * Shows the music tracks bundled in the app's assets and lets the user play, pause or switch them
 * as accompaniment through AVChatManager audio mixing. initData reads the title, artist and
 * duration of each asset track into MusicBean rows and marks the row matching the intent's playing
 * path. checkFile starts a background copy of the tracks to external storage, and mixing plays
 * them from those copied paths. Track switches go through resetForNextPlay2, which stops mixing,
 * then after 100 ms clears the play button and starts the chosen track. The play button's selected
 * flag and tag hold the playback state, which is mirrored in the "musicPlaying" preference; an
 * incoming-call event pauses mixing.
 */
package com.cn.obbedex.audioroom.music;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.adapter.MusicListAdapter;
import com.cn.obbedex.audioroom.custom.SimpleDividerDecoration;
import com.cn.obbedex.audioroom.model.AudioMixingInfo;
import com.cn.obbedex.audioroom.utils.CommonUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.MusicBean;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends BaseHttpActivity {
    @BindView(R.id.rcy_banned_list)
    RecyclerView rcy_banned_list;
    @BindView(R.id.iv_last)
    ImageView iv_last;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<MusicBean> musicBeanList;
    private MusicListAdapter adapter;
    /**
     * Starting track names; checkFile builds external paths from the first two entries, and
     * initData later replaces the array with the listing of the assets "music" folder.
     */
    private String[] localPathArray = {"first.mp3", "second.mp3"};
    /**
     * Full external-storage paths handed to startAudioMixing, indexed by currentPlayIndex.
     */
    private String[] musicPathArray;
    private float musicVolume = 1.0f;

    /* 音乐相关变量 */
    protected AudioMixingInfo mixingInfo;
    /**
     * Shared index into musicPathArray and musicBeanList; checkFile sets it to 0, and later code
     * advances it modulo the path count or sets it from a clicked row.
     */
    private int currentPlayIndex;
    /**
     * Set from intent extras and used only to mark the row that is already playing when the list
     * opens.
     */
    private boolean mIsPlaying = false;//是否在播放音乐
    private String playingPath;//当前播放的音乐
    /**
     * Holds the saved "musicPlaying" flag at startup, then the button's state before each
     * play/pause toggle.
     */
    private boolean isPlaying;
    /**
     * Codes telling resetForNextPlay2 whether to advance to the next track or play a chosen row.
     */
    private final int TYPE_PLAY_NEXT = 1, TYPE_PLAY_ITEM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so onMain stops receiving events after the
        // screen closes.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        tv_title.setText("我的音乐");
        mIsPlaying = intent.getBooleanExtra("isPlaying", false);
        playingPath = intent.getStringExtra("playingPath");
        musicBeanList = new ArrayList<>();
        // Must run before the loop, because it builds paths from the initial two names before the
        // loop overwrites localPathArray.
        checkFile();
        AssetFileDescriptor assetFileDescriptor = null;
        // One retriever serves every track; each setDataSource call replaces the previous source.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean itemPlaying = false;
        // 读取assets中每首音乐的信息
        for (int j = 0; j < localPathArray.length; j++) {
            try {
                // Names here are bare asset file names, so playingPath only matches when passed as
                // a name such as "first.mp3".
                localPathArray = this.getResources().getAssets().list("music");
                assetFileDescriptor = this.getResources().getAssets().openFd("music" + File.separator + localPathArray[j]);
                // Reads the track through the asset descriptor's offset and length, which mark the
                // file's region inside the package file.
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                if (localPathArray[j].equals(playingPath) && mIsPlaying) {
                    itemPlaying = true;
                } else {
                    itemPlaying = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            MusicBean musicBean = new MusicBean();
            musicBean.setName(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            musicBean.setAuthor(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            // Duration metadata is a millisecond string; for example "185000" becomes "03:05".
            musicBean.setTime(getTime(Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
            musicBean.setPlaying(itemPlaying);
            musicBeanList.add(musicBean);
        }
        adapter = new MusicListAdapter(musicBeanList);
        rcy_banned_list.setLayoutManager(new LinearLayoutManager(this));
        rcy_banned_list.addItemDecoration(new SimpleDividerDecoration(this));
        rcy_banned_list.setAdapter(adapter);
        adapter.setNewData(musicBeanList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the current row while the button shows playing does nothing, so the
                // track is not restarted.
                if (position == currentPlayIndex && iv_start.isSelected()) {
                    return;
                }
                playItemMusic(position);
            }
        });

        // The button state comes from the saved flag, not from the intent extras used for the
        // rows.
        isPlaying = (boolean) SPUtils.get("musicPlaying", false);
        iv_start.setSelected(isPlaying);

    }

    @Override
    public void onSuccess(String tag, String message, int code) {

    }

    @Override
    public void onFaild(String tag, String message, int code) {

    }


    @Override
    protected int getLayoutById() {
        return R.layout.activity_music_list;
    }

    /**
     * iv_last and iv_next both call playNextMusic.
     */
    @OnClick({R.id.iv_last, R.id.iv_start, R.id.iv_next,R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                playNextMusic();
                break;
            case R.id.iv_start:
                playOrPauseMusic();
                break;
            case R.id.iv_next:
                playNextMusic();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Integer division drops leftover milliseconds, and minutes are not capped at 59: 3725000 ms
     * gives 3725 s and "62:05".
     */
    private String getTime(int duration) {
        String time = "";
        int minute, second;
        //换成秒
        duration = duration / 1000;
        minute = duration / 60;
        second = duration % 60;
        time = (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");
        return time;
    }

    private void checkFile() {
        mixingInfo = new AudioMixingInfo();
        // Target folder for the copies; musicPathArray entries and both copy calls use this same
        // directory.
        mixingInfo.path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + File.separator + "music" + File.separator;
        mixingInfo.cycle = 3;
        mixingInfo.loop = true;
        mixingInfo.replace = false;
        mixingInfo.volume = 1.0f;
        musicPathArray = new String[localPathArray.length];
        // Only indexes 0 and 1 are filled, matching the two files copied below.
        musicPathArray[0] = mixingInfo.path + localPathArray[0];
        musicPathArray[1] = mixingInfo.path + localPathArray[1];
        currentPlayIndex = 0;
        // The copy runs on its own thread and initData does not wait for it, so a play request can
        // arrive before a file is written.
        new Thread(() -> {
            // 将assets中的音乐复制到外部存储
            CommonUtil.copyAssetToFile(this, "music/first.mp3", mixingInfo.path, "first.mp3");
            CommonUtil.copyAssetToFile(this, "music/second.mp3", mixingInfo.path, "second.mp3");
        }).start();
    }

    /**
     * Goes through the stop-and-delay step instead of starting the next track directly.
     */
    protected void playNextMusic() {
        resetForNextPlay2(TYPE_PLAY_NEXT, 0);
    }

    /*** 设置伴音，播放下一首*/
    protected void playNextMusic2() {
        // Wraps around: with two paths, index 1 advances to 0.
        currentPlayIndex = (currentPlayIndex + 1) % musicPathArray.length;
        // Loops the track with replace false, cycle 0 and musicVolume; on failure the button stays
        // cleared by resetForNextPlay3.
        if (!AVChatManager.getInstance().startAudioMixing(musicPathArray[currentPlayIndex], true, false, 0, musicVolume)) {
            ToastUtils.show("播放失败，请重试!");
            return;
        }
        // The tag holds the loaded path; playOrPauseMusic resumes when it is set and starts fresh
        // when it is empty.
        iv_start.setTag(musicPathArray[currentPlayIndex]);
        iv_start.setSelected(true);
        updateMusicPlayUI(currentPlayIndex);
        SPUtils.put("musicPlaying",true);
    }


    protected void playItemMusic(int position) {
        resetForNextPlay2(TYPE_PLAY_ITEM, position);
    }


    /// *****设置伴音******播放所选的一首*******
    protected void playItemMusic2(int index) {
        // The adapter position is used directly as an index into musicPathArray.
        currentPlayIndex = index;
        if (!AVChatManager.getInstance().startAudioMixing(musicPathArray[currentPlayIndex], true, false, 0, musicVolume)) {
            ToastUtils.show("播放失败，请重试!");
            return;
        }
        iv_start.setTag(musicPathArray[currentPlayIndex]);
        iv_start.setSelected(true);
        updateMusicPlayUI(currentPlayIndex);
        // Records the saved flag, as playNextMusic2 does.
        SPUtils.put("musicPlaying",true);
    }


    /**
     * Mixing stops at once, and the start runs 100 ms later on a Handler bound to the calling
     * thread's looper, the main thread for clicks.
     */
    private void resetForNextPlay2(int type, int index) {
        AVChatManager.getInstance().stopAudioMixing();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resetForNextPlay3();
                if (type == TYPE_PLAY_NEXT) {
                    playNextMusic2();
                } else if (type == TYPE_PLAY_ITEM) {
                    playItemMusic2(index);
                }
            }
        }, 100);
    }


    /**
     * Clearing the tag makes a later play press start a new mix instead of resuming when the
     * delayed start fails.
     */
    private void resetForNextPlay3() {
        iv_start.setTag(null);
        iv_start.setSelected(false);
    }

    /**
     * Pauses when the button shows playing, resumes when a path is already tagged, and otherwise
     * starts the current track once with no looping.
     */
    protected void playOrPauseMusic() {
        isPlaying = iv_start.isSelected();//判断是否为播放状态
        String musicPath = (String) iv_start.getTag();//当前已设置的播放路径
        if (isPlaying) {
            AVChatManager.getInstance().pauseAudioMixing();
        } else {
            if (!TextUtils.isEmpty(musicPath)) {
                AVChatManager.getInstance().resumeAudioMixing();
            } else {
                int cycle = 0;//设置伴音循环播放的周期数
                boolean loop = false;//是否循环播放
                boolean replace = false;//设置伴音播放时是否替换麦克风的音频，即实现伴音功能
                if (!AVChatManager.getInstance().startAudioMixing(musicPathArray[currentPlayIndex], loop, replace, cycle, musicVolume)) {
                    ToastUtils.show("播放失败，请重试!");
                    return;
                }
                iv_start.setTag(musicPathArray[currentPlayIndex]);
            }
        }
        // Reached only after a successful pause, resume or start; a failed start returns before
        // the state flips.
        iv_start.setSelected(!isPlaying);
        SPUtils.put("musicPlaying",!isPlaying);
        // Only the current row is updated here, unlike updateMusicPlayUI, which also clears every
        // other row.
        musicBeanList.get(currentPlayIndex).setPlaying(!isPlaying);
        adapter.notifyDataSetChanged();
    }

    private void updateMusicPlayUI(int index) {
        List<MusicBean> dataList = adapter.getData();
        // Rows are compared by reference, so only the bean at index is marked playing, even if
        // another bean holds equal values.
        MusicBean cacheItem = adapter.getData().get(index);
        for (MusicBean item : dataList) {
            if (item == cacheItem) {
                item.setPlaying(true);
            } else {
                item.setPlaying(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMain(MessageEvent message) {
        if(EventConstants.RECEIVED_CALL == message.getType()){
            Log.i("csc555", "shoudaole "+(Boolean) SPUtils.get("musicPlaying",false));
            // Acts only when the saved flag says music is playing; the tag is kept, so the next
            // play press resumes.
            if((Boolean)SPUtils.get("musicPlaying",false)){
                Log.i("csc555", "暂停音乐 ");
                AVChatManager.getInstance().pauseAudioMixing();
                SPUtils.put("musicPlaying",false);
                iv_start.setSelected(false);
                musicBeanList.get(currentPlayIndex).setPlaying(false);
                adapter.notifyDataSetChanged();
            }
        }


    }

}
