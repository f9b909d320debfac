package com.cn.obbedex.audioroom.fragment2;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.custom.AudioCustomAttachParser;
import com.cn.obbedex.audioroom.dialog.TipSingleDialog;
import com.cn.obbedex.audioroom.fragment2.message.ExpandFragment;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.observer.MyBroadcastMessage;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.audioroom.utils.ReconnectUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.config.MainConfig;
import com.cn.obbedex.data.User;
import com.cn.obbedex.nim.AVChatProfile;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.AnimationUtil;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.utils.util.SoftKeyBoardListener;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.avchatkit.module.SimpleAVChatStateObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    public static int NETEASE_ROOM_ID = -1;
    public static String ROOM_TAG;
    Map<Long, AnimatorSet> animatorSets;
    Map<String, AnimatorSet> avatarMessageTextSets;
    protected EditText edtInput;
    ExpandFragment expandFragment;
    FrameLayout fl_music;
    LinkedList<SendGiftBean> giftBeanAll;
    protected long inRoomTime;
    private ImageView iv_expression;
    private ImageView iv_feed_game;
    private ImageView iv_h5;
    private ImageView iv_limited_gifts;
    ImageView iv_music_avatar;
    LinearLayout ll_music_expand;
    public FrameLayout ll_send;
    private FrameLayout ll_seting;
    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;
    AudioService.MusicObserver musicObserver;
    MyBroadcastMessage myBroadcastMessage;
    protected TextView onlineCount;
    PublicScreenFragment publicScreenFragment;
    protected QueueAdapter queueAdapter;
    protected RecyclerView rcyQueueRecyclerView;
    AudioService.ReconnectionObserver reconnectionObserver;
    protected RelativeLayout rl_room_head;
    protected RelativeLayout rl_room_user;
    public String roomId;
    protected AudioRoomData roomInfo;
    protected QueueInfo selfQueue;
    public TextView sendButton;
    public ImageView user_avater_status;
    ViewPager vp_msg_expand;

    private AudioCustomAttachParser audioCustomAttachParser = new AudioCustomAttachParser();
    protected HashMap<String, QueueInfo> queueMap = new HashMap<>();
    protected int currentIndex = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == 260 || requestCode == 262 || requestCode == 516 || requestCode == 518) && isExist()
                    && mBaseAudioRoomFragment2.get().roomMessageDialog != null
                    && mBaseAudioRoomFragment2.get().roomMessageDialog.get() != null
                    && mBaseAudioRoomFragment2.get().roomMessageDialog.get().getDialog() != null) {
                mBaseAudioRoomFragment2.get().roomMessageDialog.get().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 3001) {
            updateMusicDataView(MusicUtil.getSelectedMusicBean());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAudioRoomFragment2 = new WeakReference<>(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomInfo != null && AudioService.getInstance() != null
                && AudioService.getInstance().getMyAvChatData() != null) {
            upadteRoomDetail();
            updateUserDetail();
            fetchQueue2();
            ReconnectUtil.checkLogin(User.getAppToken(), User.getAppUserId(), getHttpPostRequest());
            AudioService.getInstance().checkReconnectInto();
        }
    }

    public void onViewClicked(View view) {
        if (roomInfo != null) {
            switch (view.getId()) {
                case R.id.iv_feed_game:
                    showWebGameDialog();
                    break;
                case R.id.iv_limited_gifts:
                    WebActivity2.jumpWebActivity(getActivity(), "http://203.0.113.10:85/", "购买礼物");
                    break;
                case R.id.iv_music_close_audio:
                    fl_music.setVisibility(View.GONE);
                    MusicUtil.closeMusic();
                    break;
                case R.id.iv_music_enlarge_audio:
                    intoMusicActivity();
                    break;
                case R.id.iv_music_next_audio:
                    updateMusicDataView(MusicUtil.nextMusicManual());
                    break;
                case R.id.iv_music_play_audio:
                    updateMusicDataView(MusicUtil.playSelectedMusic());
                    break;
                case R.id.iv_music_volume_audio:
                    showMusicVolumeDialog();
                    break;
                case R.id.iv_music_zoom_out_audio:
                case R.id.rl_music_avatar:
                    if (ll_music_expand.getVisibility() == View.GONE) {
                        ll_music_expand.setVisibility(View.VISIBLE);
                        break;
                    }
                    ll_music_expand.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    public void init() {
        findBaseView();
        initSendMsgView();
        initRecyclerSvgView();
        initGif();
        initExpandViewPager();
        initOther();
        setAvatarAnimation();
        roomId = getArguments().getString("roomId");
    }

    @Override
    protected void initData() {
        getRoomdetail();
        SPUtils.put("inRoomNow", true);
        inRoomTime = System.currentTimeMillis();
        getHotLoop();
        roomLanguageList();
    }

    protected boolean isExist() {
        return mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null
                && !APPUtil.checkFragmentNull(mBaseAudioRoomFragment2.get());
    }

    public int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    private void setAvatarAnimation() {
        AnimationUtil.setUnlimitedRotation(iv_music_avatar);
    }


    private void initOther() {
        animatorSets = new HashMap<>();
        giftBeanAll = new LinkedList<>();
        avatarMessageTextSets = new HashMap<>();
    }

    OnUpdateSvgListener svgListener;

    public void setSvgListener(OnUpdateSvgListener svgListener) {
        this.svgListener = svgListener;
    }

    public interface OnUpdateSvgListener {
        void setGorgeousGift(List<SendGiftBean> giftBeanAll);

    }

    OnUpdateListener updateListener;

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface OnUpdateListener {
        void updateRoomView();

        void setRoomFollowVisibility(int visibility);

        void setCurrentItem(int item);

        void setManagerUpdateView();

        void showLoadingDialog();

        void dismissLoadingDialog();

    }

    private void initObserver() {
        initBroadcastMessage();
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 消息 registerObserver 02  roomId:" + AudioService.getInstance().getRoomId());
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 消息 registerObserver 02  roomId 2 :" + roomInfo.getId());
        registerObserver(true);
        musicObserver = new AudioService.MusicObserver() {
            @Override
            public void nextMusic(MusicBean2 playingMusic) {
                updateMusicDataView(playingMusic);
            }

            @Override
            public void musicProgressUpdated(long position, long duration) {

            }
        };

        AudioService.getInstance().addMusicObserver(musicObserver);
        reconnectionObserver = () -> {
            if (roomInfo != null && isExist() && queueAdapter != null && queueAdapter.getDataList() != null && queueAdapter.getDataList().size() > 0 && chatRoomService != null) {
                if (!TextUtils.isEmpty(User.getAppUserId()) && User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
                    //房主
                    fetchQueue2();
                } else {
                    //非房主
                    QueueInfo info = isInPosition(User.getAppUserId());
                    chatRoomService.fetchQueue("" + roomInfo.getNeteaseRoomId()).setCallback(new RequestCallback<List<Map.Entry<String, String>>>() {
                        @Override
                        public void onSuccess(List<Map.Entry<String, String>> entries) {
                            if (!isExist()) {
                                return;
                            }
                            if (info != null) {
                                queueMap.put(User.getAppUserId(), info);
                            }
                            fetchQueue();
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        };
        AudioService.getInstance().addReconnectionObserver(reconnectionObserver);


    }

    /**
     * 头条消息  首页信息
     */

    private void initBroadcastMessage() {
        myBroadcastMessage = new MyBroadcastMessage(new MyBroadcastMessage.OnBroadcastMessageListener() {
            @Override
            public void headlinesData(ExpandBean.BroadUserVO list) {
                if (isExist() && expandFragment != null && publicScreenFragment != null) {
                    expandFragment.setTopData2(list);
                    publicScreenFragment.setTopData2(list);
                }

            }

            @Override
            public void expandData(ExpandBean.Row row) {
                if (isExist() && expandFragment != null) {
                    expandFragment.setExpandData2(row);
                }
            }
        });
        myBroadcastMessage.setUpdateLevelListener(notification -> AVChatProfile.levelUpdate(notification));
        myBroadcastMessage.setOnPublicScreenMessageListener(new MyBroadcastMessage.OnPublicScreenMessageListener() {
            @Override
            public void publicScreenMessage(SimpleMessage simpleMessage) {
                if (simpleMessage != null) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  房间ID 01：" + AudioService.getInstance().getRoomId());
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  房间ID 02：" + roomInfo.getId());
                    setBroadcastMessageData(simpleMessage);
                }
            }
        });

    }

    protected ChatRoomService chatRoomService;

    private void initAuthDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + roomInfo.getUserId());
        getHttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", params, this, 0);
    }

    private void updateUserDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", User.getAppUserId());
        getHttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", params, this, 1);
    }


    private AVChatStateObserver avChatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onReportSpeaker(Map<String, Integer> map, int mixedAudioLevel) {
            super.onReportSpeaker(map, mixedAudioLevel);
            if (isExist() && queueAdapter != null) {
                queueAdapter.onAudioVolume(map);
            }

            setHomeownerVolume(map);

        }
    };


    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {

        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            if (event == null) {
                return;
            }
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试消息    踢出消息:" + event.getReason());
            switch (event.getReason()) {
                case CHAT_ROOM_INVALID:   //直播间已关闭
                case ILLEGAL_STAT: //因状态非法导致被踢
                case KICK_OUT_BY_MANAGER: //被管理员踢出
                case KICK_OUT_BY_CONFLICT_LOGIN: // 短时间内数次尝试同名登录，踢掉前一个
                case BE_BLACKLISTED:  //聊天室被拉黑
                    TipSingleDialog dialog = TipSingleDialog.newInstance();
                    dialog.setContent("你被赶出了房间，请联系聊天室管理员 ");
                    dialog.setDialogCancelable(false);
                    dialog.setClickListener(new TipSingleDialog.OnTipClickListener() {
                        @Override
                        public void onSure() {
                            if (isExist()) {
                                mBaseAudioRoomFragment2.get().release();
                            }

                        }
                    });
                    dialog.show(getChildFragmentManager(), "被踢出房间");
                    if (selfQueue != null) {
                        removeQueue(selfQueue);
                    }
                    setDefaultMute2();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 房间详情请求成功后初始化
     *
     * @param mResultStr
     */
    public void initDataAfterGetDetail(String mResultStr) {
        BaseObjectBean<AudioRoomData> bean = (BaseObjectBean<AudioRoomData>) parseJsonToBean(mResultStr, new TypeToken<BaseObjectBean<AudioRoomData>>() {
        }.getType());
        roomInfo = bean.getData();
        if (roomInfo == null) {
            ToastUtils.show("聊天室信息不能为空");
            getActivity().finish();
            return;
        }
        NETEASE_ROOM_ID = roomInfo.getNeteaseRoomId();

        if (roomInfo.getTags() != null && roomInfo.getTags().size() > 0) {
            ROOM_TAG = (String) roomInfo.getTags().get(0);
        }
        LogUtils.showLogI("csc", "user_avater_status=" + roomInfo.getCreatorInvitingFlag());

        if (roomInfo.getCreatorInvitingFlag() == 1) {
            user_avater_status.setVisibility(View.VISIBLE);
        }

        SPUtils.put("inRoomAvatar", roomInfo.getCoverImage());
        onlineCount.setText(String.valueOf(roomInfo.getSentiment()));

        initAuthDetail();

        AudioRoomData audioRoomData = (AudioRoomData) SPUtils.readObject("audioRoomData");
        if (audioRoomData != null && audioRoomData.getId() != roomInfo.getId()) {
            SPUtils.put("isMin", false);
            SPUtils.put("simpleList", "");
        }

        chatRoomService = NIMClient.getService(ChatRoomService.class);
        setupBaseViewInner();
        setupBaseView();
        telephony();

        View root = getActivity().getWindow().getDecorView();
        View contentView = getActivity().findViewById(android.R.id.content);
        try {
            root.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(root, contentView));
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    setSendView(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    sendButton.setTextColor(Color.parseColor("#F47334"));
                } else {
                    sendButton.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            rcyQueueRecyclerView.post(() -> queueAdapter.setAuthFlag(roomInfo.getAuthFlag()));
        }

        setFreeGiftsCountdown();

        //设置限时
        setLimitedGiftsView(View.VISIBLE);
        onUnreadNumChanged(MainConfig.UNREAD_MESSAGE_NUMBER);
    }

    public void hideSendView() {
        if (ll_send.getVisibility() == View.VISIBLE) {
            setSendView(false);
            KeyboardUtil.hideInput(getActivity());
        }
    }

    private void setSendView(boolean isSend) {
        if (!isExist()) {
            return;
        }
        if (isSend) {
            ll_seting.setVisibility(View.GONE);
            iv_h5.setVisibility(View.GONE);
            iv_expression.setVisibility(View.GONE);
            iv_feed_game.setVisibility(View.GONE);
            setLimitedGiftsView(View.GONE);
            if (vp_msg_expand.getCurrentItem() == 0) {
                ll_send.setVisibility(View.VISIBLE);
            }
            edtInput.setFocusable(true);
            edtInput.setFocusableInTouchMode(true);
            edtInput.requestFocus();

            rl_room_head.setVisibility(View.GONE);
            rl_room_user.setVisibility(View.GONE);
            rcyQueueRecyclerView.setVisibility(View.GONE);

        } else {
            KeyboardUtil.hideInput(getActivity());
            ll_seting.setVisibility(View.VISIBLE);
            iv_h5.setVisibility(View.VISIBLE);
            iv_expression.setVisibility(View.VISIBLE);
            iv_feed_game.setVisibility(View.VISIBLE);
            setLimitedGiftsView(View.VISIBLE);
            if (vp_msg_expand.getCurrentItem() == 0) {
                ll_send.setVisibility(View.GONE);
            }

            rl_room_head.setVisibility(View.VISIBLE);
            rl_room_user.setVisibility(View.VISIBLE);
            rcyQueueRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setLimitedGiftsView(int visibility) {
        if (roomInfo != null && roomInfo.getAuthFlag() == 1 && TextUtils.equals(String.valueOf(roomInfo.getUserId()), User.getAppUserId())) {
            iv_limited_gifts.setVisibility(visibility);
        } else {
            iv_limited_gifts.setVisibility(View.GONE);
        }
    }


    public void getRoomdetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomId);
        getHttpGetRequest().requestGet("http://203.0.113.10:81/voice-room/detail", params, this, 0);
    }


    public void upadteRoomDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomId);
        getHttpGetRequest().requestGet("http://203.0.113.10:81/voice-room/detail", params, this, 1);
    }


    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View root, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    root.getWindowVisibleDisplayFrame(r);
                    int screenHeight = root.getContext().getResources().getDisplayMetrics().heightPixels;
                    //键盘高度
                    int keyboardHeight = screenHeight - r.bottom;
                    ViewGroup mParentView = (ViewGroup) getActivity().getWindow().findViewById(android.R.id.content);
                    if (keyboardHeight > 0) {
                        keyboardHeight = keyboardHeight + mParentView.getMeasuredHeight() - screenHeight;
                        if (contentView.getPaddingBottom() != keyboardHeight) {
                            contentView.setPadding(0, 0, 0, keyboardHeight);
                        }
                    } else {
                        //隐藏键盘时
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


}
