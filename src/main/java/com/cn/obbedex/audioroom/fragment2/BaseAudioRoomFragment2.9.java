package com.cn.obbedex.audioroom.fragment2;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.fragment2.message.ExpandFragment;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.audioroom.utils.P2PNotificationHelper;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.audio.AudioExpandDialog;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {
    protected ImageView ivSelfAudioSwitch;
    protected boolean isCLoseMySay = false;
    boolean isMuted = false;

    private RoomGiftDialog2 roomGiftDialog2;

    public static String ROOM_TAG;

    protected AudioRoomData roomInfo;

    protected long[] managerList = new long[]{};

    protected ChatRoomService chatRoomService;

    protected boolean isDialogReadyLeaveRoom = false;

    private ScheduledExecutorService hotLoop = Executors.newScheduledThreadPool(1);

    OnUpdateListener updateListener;

    protected int currentIndex = -1;


    protected QueueAdapter queueAdapter;

    ExpandFragment expandFragment;

    PublicScreenFragment publicScreenFragment;


    protected void showGiftDialog(String type) {

        if (!isExist()) {
            return;
        }

        if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null &&
                roomGiftDialog2.getDialog().isShowing()) {
            return;
        }

        final ArrayList<AudioRoomLineUserBean2> microphoneUsers = new ArrayList<>();

        if (roomInfo != null) {
            microphoneUsers.add(new AudioRoomLineUserBean2(String.valueOf(roomInfo.getUserId()),
                    roomInfo.getUserName(), roomInfo.getUserAvatar(), -1, false));
        }
        if (queueAdapter != null && queueAdapter.getDataList() != null && queueAdapter.getDataList().size() > 0) {

            for (QueueInfo queueInfo : queueAdapter.getDataList()) {
                if (queueInfo.getStatus() == 2 && queueInfo.getQueueMember() != null) {
                    microphoneUsers.add(new AudioRoomLineUserBean2(String.valueOf(queueInfo.getQueueMember().getAccount()),
                            queueInfo.getQueueMember().getNick(), queueInfo.getQueueMember().getAvatar(), queueInfo.getIndex(), false));
                }
            }
        }

        roomGiftDialog2 = RoomGiftDialog2.newInstance(String.valueOf(roomInfo.getUserId()),
                String.valueOf(roomInfo.getId()), type, String.valueOf(roomInfo.getNeteaseRoomId()),
                microphoneUsers, new RoomGiftFragment.OnSendClickListener() {
                    @Override
                    public void onSend(List<BaseGiftBean> giftList) {

                        if (!isExist()) {
                            return;
                        }
                        BaseGiftBean giftBean = null;

                        List<String> receiverIds = new ArrayList<>();
                        List<String> receiverNames = new ArrayList<>();

                        for (BaseGiftBean base : giftList) {
                            giftBean = base;
                            receiverIds.add(base.getReceiverId());
                            receiverNames.add(base.getReceiver());

                            String m = base.getReceiver() + "," + base.getGiftName();

                            final SimpleMessage msg = new SimpleMessage(2, User.getAppUserName(), User.getAppUserId(), m.trim(), User.getAppUserSex() + "",
                                    User.getAppUserAge(), User.getUserBean().getRechargeIcon());

                            msg.setLevel(User.getUserLevel() + "");
                            msg.setLevelColor(User.getUserLevelColor());
                            msg.setLevelIcon(User.getUserLevelIcon());
                            msg.setLevelStyle(User.getUserLevelStyle());
                            msg.setGiftIcon(base.getGiftImg());
                            msg.setGiftCount(base.getGiftCount());
                            msg.setReceiverId(base.getReceiverId());

                            if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {

                                publicScreenFragment.rcyChatMsgList.post(() -> {

                                    publicScreenFragment.msgAdapter.appendItem(msg);
                                    scrollToBottom();

                                    AudioService.getInstance().addChatRoomMessage(msg);
                                });
                            }
                        }

                        giftBean.setReceiverNames(receiverNames);
                        giftBean.setReceiverIds(receiverIds);
                        final SendGiftBean bean = createGiftBean(giftBean);

                        addGiftData(bean);

                        P2PNotificationHelper.sendGiftNotification(chatRoomService, bean, roomInfo.getNeteaseRoomId() + "", new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                if (!isExist()) {
                                    return;
                                }
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onSuccess");
                            }

                            @Override
                            public void onFailed(int i) {
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onFailed:" + i);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试  发送礼物消息  onException:" + throwable.getMessage());
                                throwable.printStackTrace();
                            }
                        });
                    }
                    @Override
                    public void againFreeGiftsCountdown(int sumFreeTime) {
                        againFreeGiftsStart(sumFreeTime);
                    }

                    @Override
                    public void showLoadingDialog() {
                        if (updateListener != null) {
                            updateListener.showLoadingDialog();
                        }
                    }

                    @Override
                    public void dismissLoadingDialog() {
                        if (updateListener != null) {
                            updateListener.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public boolean onSendClick() {
                        return false;
                    }
                }
        );
        roomGiftDialog2.show(getChildFragmentManager(), BaseAudioRoomFragment2.class.getSimpleName());
    }


    /**
     * 给点某个view请求焦点，显示软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    private void getHotLoop() {
        hotLoop.scheduleAtFixedRate(() -> getRoomSentiment(), 0, 10, TimeUnit.MINUTES);
    }

    public void memberSetRoom(String id, int setMuted, final String userId) {
        postHttp("http://203.0.113.1:81/voice-room/member/set", HttpParam.voiceRoomMemberSet(id, String.valueOf(setMuted), userId, User.getAppUserId()), this);
    }

    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment f1) {
        final String name = "BaseAudioRoomFragment2:" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        if (fragment != null) {
            return fragment;
        }
        return f1;
    }

    public boolean isManager() {
        boolean isManager = false;
        if (managerList != null && managerList.length > 0) {
            String userId = User.getAppUserId();
            for (long mid : managerList) {
                String id = String.valueOf(mid);
                if (!TextUtils.isEmpty(userId) && userId.equals(id)) {
                    isManager = true;
                }
            }
        }
        return isManager;
    }

    AudioExpandDialog audioExpandDialog;

    public void showAudioExpandDialog() {
        if (audioExpandDialog != null && audioExpandDialog.getDialog() != null && audioExpandDialog.getDialog().isShowing()) {
            return;
        }
        int amount = 0;
        if (expandFragment != null && expandFragment.userVO != null) {
            amount = expandFragment.userVO.getAmount();
        }

        audioExpandDialog = AudioExpandDialog.newInstance(roomInfo.getTags().get(0), amount);
        audioExpandDialog.show(getChildFragmentManager(), "BaseAudioRoomFragment2audioExpandDialog");
    }

    public void setDialogTitleClickListener(AudioRoomUserClickDialog audioRoomUserClickDialog) {
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String roomId) {
                if (!isDialogReadyLeaveRoom) {
                    isDialogReadyLeaveRoom = true;
                    dialogReadyLeaveRoom(audioRoomUserClickDialog, roomId, dataBean.getId());
                }
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) {
                if (!isDialogReadyLeaveRoom) {
                    isDialogReadyLeaveRoom = true;
                    dialogReadyLeaveRoom(audioRoomUserClickDialog, String.valueOf(dataBean.getCreatorRoomId()), dataBean.getId());
                }
            }
        });
    }

    //Dialog准备离开
    private void dialogReadyLeaveRoom(AudioRoomUserClickDialog audioRoomUserClickDialog, final String roomId, final String userId) {
        SPUtils.put("isMin", false);
        SPUtils.put("musicPlaying", false);//音乐在播放
        SPUtils.put("isInMic", false);
        SPUtils.put("inRoomNow", false);

        dialogRelease(audioRoomUserClickDialog, roomId, userId);

        if (hotLoop != null) {
            hotLoop.shutdown();
        }

        ROOM_TAG = null;
    }

    private void dialogRelease(final AudioRoomUserClickDialog audioRoomUserClickDialog, final String roomId, final String userId) {
        SPUtils.saveObject("audioRoomData", null);

        if (roomInfo != null) {
            AVChatManager.getInstance().leaveRoom2(roomInfo.getNeteaseRoomId() + "", new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onSuccess");

                    if (currentIndex != -1) {
                        queueUpOrDown(currentIndex, "2");
                    }

                    AVChatManager.getInstance().disableRtc();

                    if (roomInfo != null) {
                        chatRoomService.exitChatRoom(roomInfo.getNeteaseRoomId() + "");
                        roomInfo = null;
                    }

                    HttpPostRequest request = new HttpPostRequest();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("roomId", roomId);
                    map.put("userId", User.getAppUserId());
                    request.requestPost("http://203.0.113.1:81/voice-room/leave", map, new OnRequestListener() {
                        @Override
                        public void onSuccess(String json, String message, int code) {
                            isDialogReadyLeaveRoom = false;
                            audioRoomUserClickDialog.dismiss();
                            IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(roomId), Long.parseLong(userId));
                        }

                        @Override
                        public void onFaild(String json, String message, int code) {
                            isDialogReadyLeaveRoom = false;
                        }
                    }, 0);
                }

                @Override
                public void onFailed(int i) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onFailed：" + i);
                    isDialogReadyLeaveRoom = false;
                }

                @Override
                public void onException(Throwable throwable) {
                    LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 离开聊天室 Dialog onException：" + throwable.getMessage());
                    isDialogReadyLeaveRoom = false;
                }
            });
        }
    }

    public void updateRoleViewData(QueueInfo queueInfo) {
        if (roomInfo == null) {
            return;
        }

        if (queueInfo == null || queueInfo.getQueueMember() == null || TextUtils.isEmpty(User.getAppUserId())) {
            return;
        }

        final String userId = User.getAppUserId();
        final String accId = queueInfo.getQueueMember().getAccount();

        if (!TextUtils.equals(userId, accId)) {
            return;
        }
        if (queueInfo.getQueueMember().getMike() == 1) {  //打开麦掉关闭静音
            setDefaultMute5();
        } else {
            setDefaultMute2();
        }
    }

    protected void setDefaultMute2() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 2:" + AVChatManager.getInstance().isMicrophoneMute());
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 02:" + AVChatManager.getInstance().isLocalAudioMuted());

            Glide.with(getActivity()).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    protected void setDefaultMute3() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "是否静音 3:" + AVChatManager.getInstance().isMicrophoneMute());
            Glide.with(getActivity()).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    protected void setDefaultMute4() {

        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            isCLoseMySay = true;
        }
    }

    protected void setDefaultMute5() {
        if (isExist()) {
            AVChatManager.getInstance().muteLocalAudio(false);
            AVChatManager.getInstance().setMicrophoneMute(false);
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 5:" + AVChatManager.getInstance().isMicrophoneMute());
            LogUtils.showLogI(BaseAudioRoomFragment2.class.getSimpleName(), "测试 是否静音 05:" + AVChatManager.getInstance().isLocalAudioMuted());
            Glide.with(getActivity()).load(R.mipmap.ic_bootom_open_mic).into(ivSelfAudioSwitch);
            isCLoseMySay = true;
        }
    }

    protected void setMuteUser(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "1":
                setDefaultMute2();
                break;
            case "2":
                setDefaultMute3();
                break;
        }
    }

    protected boolean isMuted() {

        QueueInfo queueInfo = isInPosition(User.getAppUserId());

        return queueInfo != null && queueInfo.getMute() == 1;
    }

    FrameLayout fl_music;
    ImageView iv_music_avatar, iv_music_play_audio;
    TextView iv_music_name, iv_music_user_name;

    private void updateMusicDataView(MusicBean2 playingMusic) {
        if (!isExist()) {
            return;
        }

        if (fl_music != null) {
            if (MusicUtil.isIsNowPlaying()) {
                fl_music.setVisibility(View.VISIBLE);
            } else {
                fl_music.setVisibility(View.GONE);
            }
        }

        if (playingMusic == null || playingMusic.getRoomMusicEntity() == null || playingMusic.getDetail() == null || !isExist()) {
            return;
        }

        playMusicView(playingMusic);

        if (iv_music_name != null) {
            iv_music_name.setText(playingMusic.getRoomMusicEntity().getTitle());
        }
        if (iv_music_user_name != null) {
            iv_music_user_name.setText(playingMusic.getDetail().getName());
        }

        if (iv_music_avatar != null) {
            ImageUtils.loadCircleImageCache(getActivity(), playingMusic.getDetail().getAvatar(), iv_music_avatar);
        }
    }

    private void playMusicView(MusicBean2 bean) {
        if (bean == null || bean.getRoomMusicEntity() == null || iv_music_play_audio == null) {
            return;
        }

        if (bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_PLAY || bean.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_REPLAY) {
            iv_music_play_audio.setImageResource(R.mipmap.item_music_pause_audio);
        } else {
            iv_music_play_audio.setImageResource(R.mipmap.music_play_audio);
        }
    }

    public void setSpecialEffectsNotification(String type) {
        NeteaseUtil.updateMyRoomRole(type);
        updateAvatarFrameFragment();
    }

    public static void setHomeownerMikeData(String type) {
        NeteaseUtil.updateMyRoomRole(type);
    }

    /**
     * 刷新头像框
     */
    private void updateAvatarFrameFragment() {
        if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
            roomGiftDialog2.avatarFrameFragment.getUserPrizeInfo();
        }
    }

    private void checkHomeownerStatus2(String account, int homeownerState) {
        if (User.getAppUserId().equals(account)) {
            leaveColor(false);
        } else {
            leaveColor((1 != homeownerState));
        }
    }

    //通知用户禁言或开麦
    private void checkHomeownerStatus(String account, boolean isCloseMyMute) {
        if (roomInfo == null) {
            return;
        }

        String userId = String.valueOf(roomInfo.getUserId());

        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(account)) {
            return;
        }
        if (isCloseMyMute && userId.equals(account)) {
            leaveColor(false);
        } else if (!isCloseMyMute && userId.equals(account)) {
            leaveColor(true);
        }
    }

}
