/*
 * Shows the selected music track full-screen: poster, uploader, play state, loop mode and a
 * progress bar that follows the player. When the selected track changes, updateMusicData sends its
 * title as a keyword to the music list endpoint. This happens on open, on last or next, on play,
 * on return from search, and when the AudioService observer reports a new track. onSuccess refills
 * musicList from the response and renders its first row through setViewData. Progress arrives
 * through the observer registered in initData, which onDestroy removes. isSeekBarTouch is shared
 * by the seek bar listener and the observer, so a user's drag is not overwritten by player
 * updates.
 */
package com.cn.obbedex.audioroom.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.music.MusicListDialog;
import com.cn.obbedex.dialog.music.MusicVolumeDialog;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.AnimationUtil;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.MarqueTextView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicActivity extends BaseHttpActivity {
    /**
     * Request code passed to startActivityForResult in intoActivity.
     */
    public final static int AUDIO_INTO_MUSIC_ACTIVITY_CODE = 3001;
    /**
     * Request code that onActivityResult matches to reload whatever track MusicUtil now has
     * selected.
     */
    public final static int MUSIC_SEARCH_CODE = 2001;
    private final static String TAG = "MusicActivity";
    ImageView iv_avatar;
    TextView tv_name;
    ImageView iv_sex;
    LinearLayout ll_follow_into;
    ImageView iv_room_avatar;
    MarqueTextView tv_in_the_room;
    ImageView iv_music_poster;
    TextView tv_music_name;
    ImageView iv_play;
    ImageView iv_loop;
    SeekBar seekBar;
    TextView tv_music_progress;
    TextView tv_music_progress_max;
    /**
     * Rows from the latest list response. It is created in getData, then cleared and refilled on
     * each successful response, and only its first element is rendered.
     */
    List<MusicBean2> musicList;
    /**
     * Kept so onDestroy can remove the same observer instance it added from AudioService.
     */
    AudioService.MusicObserver musicObserver;
    /**
     * Last duration applied to the seek bar, so setMax and the max label change only when the
     * duration changes; it starts at 0.
     */
    long seekBarMax;
    /**
     * True while the user drags the seek bar. It blocks progress updates from the observer and
     * lets onProgressChanged seek the player.
     */
    boolean isSeekBarTouch = false;

    /**
     * Starts this screen for a result under AUDIO_INTO_MUSIC_ACTIVITY_CODE.
     */
    public static void intoActivity(Activity activity) {
        Intent mIntent = new Intent(activity, MusicActivity.class);
        activity.startActivityForResult(mIntent, AUDIO_INTO_MUSIC_ACTIVITY_CODE);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_music;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so the bus holds this activity only while
        // it lives.
        EventBus.getDefault().register(this);
        setAvatarAnimation();
        initSeekBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getData creates musicList before the first request goes out. onSuccess ignores list
        // responses while musicList is null, so the order matters.
        getData();
        initObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the instance added in initObserver, so the service stops calling into this
        // destroyed activity.
        AudioService.getInstance().removeMusicObserver(musicObserver);
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        // Only the music list URL is handled; any other URL falls through with no effect.
        switch (url) {
            case "http://203.0.113.1:81/music/list":
                CommonList mCommonList = JsonObjectUtils.parseJsonToBean(response, CommonList.class);
                // Clearing happens before parsing, so a response with no rows leaves the list
                // empty and the screen keeps its last content.
                if (musicList != null) musicList.clear();
                if (mCommonList != null && mCommonList.getData() != null && mCommonList.getData().getRows() != null && musicList != null) {
                    // The rows are serialized back to JSON and parsed again as a MusicBean2 list,
                    // which yields typed beans.
                    List<MusicBean2> newMusicList = JsonUtils.listFromJson(JsonUtils.toJson(mCommonList.getData().getRows()), MusicBean2.class);
                    musicList.addAll(newMusicList);
                }
                if (musicList != null && musicList.size() > 0) {
                    // 同一首音乐时沿用当前选中音乐的播放状态
                    if (MusicUtil.getSelectedMusicBean() != null && MusicUtil.getSelectedMusicBean().getRoomMusicEntity() != null && musicList.get(0) != null && musicList.get(0).getRoomMusicEntity() != null && MusicUtil.getSelectedMusicBean().getRoomMusicEntity().getId() == musicList.get(0).getRoomMusicEntity().getId()) {
                        musicList.get(0).getRoomMusicEntity().setIsSelectPlay(MusicUtil.getSelectedMusicBean().getRoomMusicEntity().getIsSelectPlay());
                    }
                    // Only the first row is rendered, since the request searches by the selected
                    // track's title.
                    setViewData(musicList.get(0));
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int requestCode) {

    }

    /**
     * Priority 5 runs this ahead of lower-priority subscribers. POSTING mode is required by
     * EventBus for cancelEventDelivery. Gift events get a toast, and small-chat events open a
     * private session with the user id in the event; both are stopped from reaching later
     * subscribers.
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent event) {
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {
            String sendMessage = event.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
            EventBus.getDefault().cancelEventDelivery(event);
        } else if (event.getType() == EventConstants.VOICE_ROOM_SMALL) {
            String userId = event.getData();
            SessionHelper.startP2PSession(this, userId);
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    /**
     * Receives the clicks of every bound clickable view and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_zoom_out://缩小
                finish();
                break;
            case R.id.iv_music_list://音乐列表
                showMusicListDialog();
                break;
            case R.id.iv_volume://更改音量
                showMusicVolumeDialog();
                break;
            case R.id.iv_avatar://头像（用户弹窗）
                showAudioRoomUserClickDialog();
                break;
            case R.id.iv_last://上一曲
                // The track returned by the manual step goes through updateMusicData, which
                // ignores a null track or a track without an entity.
                updateMusicData(MusicUtil.lastMusicManual());
                break;
            case R.id.iv_next://下一曲
                updateMusicData(MusicUtil.nextMusicManual());
                break;
            case R.id.iv_play://播放
                playMusic();
                break;
            case R.id.ll_follow_into://前去关注用户所在房间
                followInto();
                break;
            case R.id.iv_loop://播放模式（循环或单曲循环）
                setLoopView();
                break;
            case R.id.iv_close://关闭音乐
                // Closes the music through MusicUtil before finishing; zoom out only finishes.
                MusicUtil.closeMusic();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under the search code, including a cancel, re-reads the selected track from
        // MusicUtil.
        if (requestCode == MUSIC_SEARCH_CODE) {
            updateMusicData(MusicUtil.getSelectedMusicBean());
        }
    }

    private void initObserver() {
        // nextMusic re-requests details for the new track. musicProgressUpdated keeps the seek
        // bar's range and time labels in step with the player.
        musicObserver = new AudioService.MusicObserver() {
            @Override
            public void nextMusic(MusicBean2 nowSelectMusic) {
                updateMusicData(nowSelectMusic);
            }

            @Override
            public void musicProgressUpdated(long currentTime, long musicDuration) {
                // The long duration is cast to int for SeekBar. For example, a duration of 245000
                // sets max to 245000 and formats the max label through stampToDate6, once per
                // change.
                if (seekBarMax != musicDuration) {
                    seekBarMax = musicDuration;
                    seekBar.setMax((int) musicDuration);
                    tv_music_progress_max.setText(DateUtils.stampToDate6(musicDuration));
                }
                // Skipped while dragging, so the thumb stays where the user holds it.
                if (!isSeekBarTouch) {
                    seekBar.setProgress((int) currentTime);
                    tv_music_progress.setText(DateUtils.stampToDate6(currentTime));
                }
            }
        };
        AudioService.getInstance().addMusicObserver(musicObserver);
    }

    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This callback also fires for setProgress calls from the observer. The touch flag
                // limits seeking to user drags, and each move during a drag seeks the player and
                // updates the label.
                if (isSeekBarTouch) {
                    MusicUtil.seekMusic(progress);
                    tv_music_progress.setText(DateUtils.stampToDate6((long) progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarTouch = false;
            }
        });
    }

    private void getData() {
        // A fresh empty list is created before the first request below sends its result back to
        // onSuccess.
        musicList = new ArrayList<>();
        updateMusicData(MusicUtil.getSelectedMusicBean());
    }

    //更新音乐数据
    private void updateMusicData(MusicBean2 nowSelectBean) {
        // The request keyword is the entity's title, so there is nothing to ask for without an
        // entity.
        if (nowSelectBean == null || nowSelectBean.getRoomMusicEntity() == null)
            return;
        getMusicList(nowSelectBean.getRoomMusicEntity().getTitle());
    }

    //设置页面显示的数据
    private void setViewData(MusicBean2 bean) {//可能为空
        if (bean == null) return;

        // Re-applies MusicUtil's current mode. setLoopView(mode) also writes that mode back
        // unchanged.
        setLoopView(MusicUtil.getMusicMode());
        setDetailView(bean);
        setMusicView(bean);
    }

    //设置头像滚动
    private void setAvatarAnimation() {
        AnimationUtil.setUnlimitedRotation(iv_room_avatar);
    }

    //设置播放模式View
    private void setLoopView() {
        // Toggles the mode: sequence becomes single, and any other mode becomes sequence.
        MusicUtil.MusicMode musicMode = MusicUtil.getMusicMode();
        if (MusicUtil.MusicMode.MUSIC_PLAY_MODE_SEQUENCE == musicMode) {
            setLoopView(MusicUtil.MusicMode.MUSIC_PLAY_MODE_SINGLE);
        } else {
            setLoopView(MusicUtil.MusicMode.MUSIC_PLAY_MODE_SEQUENCE);
        }
    }

    //设置播放模式View
    private void setLoopView(MusicUtil.MusicMode musicMode) {
        // The mode is stored in MusicUtil before the icon is set, so the icon matches the stored
        // mode.
        MusicUtil.setMusicMode(musicMode);
        if (MusicUtil.MusicMode.MUSIC_PLAY_MODE_SEQUENCE == musicMode) {
            iv_loop.setImageResource(R.mipmap.music_loop);
        } else {
            iv_loop.setImageResource(R.mipmap.music_loop_1);
        }
    }

    //设置详情View
    private void setDetailView(MusicBean2 bean) {
        if (bean == null || bean.getDetail() == null || bean.getRoomMusicEntity() == null) return;

        ImageUtils.loadCircleImageCache(this, bean.getDetail().getAvatar(), iv_avatar);
        tv_name.setText(bean.getDetail().getName());
        tv_music_name.setText(bean.getRoomMusicEntity().getTitle());
        // A sex value of 1 shows the male icon; every other value, including 0, shows the female
        // one.
        if (1 == bean.getDetail().getSex()) {
            iv_sex.setImageResource(R.mipmap.music_male);
        } else {
            iv_sex.setImageResource(R.mipmap.music_woman);
        }
        // Hides the follow-into row when the uploader has no room id or is the signed-in user. The
        // ids are compared as strings, so a userId of 42 and an app user id of "42" hide the row.
        if (TextUtils.isEmpty(bean.getDetail().getRoomId()) || TextUtils.equals(String.valueOf(bean.getRoomMusicEntity().getUserId()), User.getAppUserId())) {
            ll_follow_into.setVisibility(View.GONE);
        } else {
            ll_follow_into.setVisibility(View.VISIBLE);
            ImageUtils.loadCircleImageCache(this, bean.getDetail().getCreateAvatar(), iv_room_avatar);
            tv_in_the_room.setText(bean.getDetail().getVoiceRoomName());
        }
        // The poster reuses the uploader's avatar.
        ImageUtils.loadCircleImageCache(this, bean.getDetail().getAvatar(), iv_music_poster);
    }

    //设置音乐播放View
    private void setMusicView(MusicBean2 bean) {
        if (bean == null || bean.getRoomMusicEntity() == null) return;

        // Play and replay both show music_play_2; any other status shows music_play.
        if (bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_PLAY || bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_REPLAY) {
            iv_play.setImageResource(R.mipmap.music_play_2);
        } else {
            iv_play.setImageResource(R.mipmap.music_play);
        }
    }

    //播放音乐
    private void playMusic() {
        MusicBean2 nowSelectBean = MusicUtil.playSelectedMusic();
        // A null track leaves the screen as it is.
        if (nowSelectBean == null) return;
        //重播或暂停时直接刷新页面，否则重新请求音乐数据
        if (nowSelectBean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_REPLAY || nowSelectBean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_PAUSE) {
            setViewData(nowSelectBean);
        } else {
            updateMusicData(nowSelectBean);
        }
    }

    //音乐列表弹窗
    private void showMusicListDialog() {
        MusicListDialog
                .newInstance((list, position) -> {
                    if (list != null && list.size() > position) {
                        MusicBean2 nowSelectBean = list.get(position);
                        setViewData(nowSelectBean);
                    }
                })
                .show(getSupportFragmentManager(), "MusicListDialog");
    }

    //音量弹窗
    private void showMusicVolumeDialog() {
        new MusicVolumeDialog().show(getSupportFragmentManager(), "MusicVolumeDialog");
    }

    //用户弹窗
    private void showAudioRoomUserClickDialog() {

        if (MusicUtil.getSelectedMusicBean() != null && MusicUtil.getSelectedMusicBean().getDetail() != null) {
            // Opens the user dialog for the uploader's user id. Both room callbacks enter the
            // chosen room and then dismiss the dialog.
            AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(String.valueOf(MusicUtil.getSelectedMusicBean().getRoomMusicEntity().getUserId()), 0, false, null, false);
            audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {

                @Override
                public void onTrackRoom(OtherUserBean.DataBean data, String roomId) {
                    // roomId and the data id are parsed as long values, and a non-numeric string
                    // throws NumberFormatException.
                    IntoAudioRoomUtil.intoAudioRoom(MusicActivity.this, Long.parseLong(roomId), Long.parseLong(data.getId()));
                    audioRoomUserClickDialog.dismiss();
                }


                @Override
                public void onIntoRoom(OtherUserBean.DataBean data) {
                    IntoAudioRoomUtil.intoAudioRoom(MusicActivity.this, data.getCreatorRoomId(), Long.parseLong(data.getId()));
                    audioRoomUserClickDialog.dismiss();
                }
            });
            audioRoomUserClickDialog.show(getSupportFragmentManager(), "MusicActivity");
        }
    }

    //礼物弹窗
    protected void showGiftDialog(String userId) {
        // Opens the gift dialog for userId, tagged with this screen's name.
        RoomGiftDialog2.newInstance(userId).show(getSupportFragmentManager(), "MusicActivity");
    }

    //立马跳转关注用户所在房间
    private void followInto() {
        // Looks up the uploader's current voice room and closes any open live or audience room
        // screen. It then opens the room: the signed-in user's own room goes to the live screen,
        // and anyone else's goes through the blacklist query.
        if (MusicUtil.getSelectedMusicBean() == null || MusicUtil.getSelectedMusicBean().getDetail() == null)
            return;
        MusicBean2.MusicUserBean mOtherUserBean = MusicUtil.getSelectedMusicBean().getDetail();
        long userId = MusicUtil.getSelectedMusicBean().getRoomMusicEntity().getUserId();
        HttpGetRequest request = new HttpGetRequest();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        request.requestGet("http://203.0.113.1:81/voice-room/detail/user", map, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String response, int requestCode) {

                // Open room screens are closed first, so the room entered below does not sit on
                // top of an earlier room.
                if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                }
                if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                }
                BaseObjectBean<AudioRoomData> objectBean = (BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(response, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                // A missing room or an id of 0 falls back to the roomId in the track's detail;
                // otherwise the room id from the response is used.
                if (objectBean.getData() == null || objectBean.getData().getId() == 0) {
                    // userId is turned into a string by appending it to an empty string, then
                    // compared with the app user id.
                    if (User.getAppUserId().equals(userId + ""))
                        Nav.startAudioLiveActivity(MusicActivity.this, mOtherUserBean.getRoomId() + "");
                    else
                        BlackRoomQuery.queryUserInBlack(MusicActivity.this, mOtherUserBean.getRoomId() + "");
                } else {
                    AudioRoomData roomData = objectBean.getData();
                    if (User.getAppUserId().equals(userId + ""))
                        Nav.startAudioLiveActivity(MusicActivity.this, roomData.getId() + "");
                    else
                        BlackRoomQuery.queryUserInBlack(MusicActivity.this, roomData.getId() + "");
                }
            }

            @Override
            public void onFaild(String url, String response, int requestCode) {

            }
        }, 0);
    }

    //按歌名请求音乐列表
    private void getMusicList(String keyword) {
        // A blank title sends no request, and the screen keeps its previous content; the result
        // arrives in onSuccess.
        if (!TextUtils.isEmpty(keyword)) postHttp("http://203.0.113.1:81/music/list", HttpParam.musicList(keyword, 0, 1));
    }
}
