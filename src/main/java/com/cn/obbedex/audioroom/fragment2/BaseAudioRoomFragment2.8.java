package com.cn.obbedex.audioroom.fragment2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.recycler.audio.RoomSendMsgAdapter;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.newui.BaseAudioRoomActivity2;
import com.cn.obbedex.audioroom.observer.MyBroadcastMessage;
import com.cn.obbedex.audioroom.utils.NeteaseUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.audio.BannedUserBean;
import com.cn.obbedex.bean.audio.LanguageListBean;
import com.cn.obbedex.config.MyAppConfig;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.real.RealAudioDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    private TextView tv_level;
    private FrameLayout fl_pop;
    private TextView tv_pop;
    private ImageView tag_img;
    private LinearLayout tag_box;
    protected LinearLayout ll_userList;
    protected List<AudioRoomLineUserBean> lineUserBeans;
    //上麦邀请 头像
    protected FrameLayout icon1, icon2, icon3;
    protected ImageView img_icon1, img_icon2, img_icon3;
    protected TextView onlineCount;
    protected QueueAdapter queueAdapter;
    private ImageView iv_sex;
    protected ImageView ivRoomAudioSwitch;//禁止播放语音连麦

    public String roomId;

    protected AudioRoomData roomInfo;//房间信息
    protected boolean isCloseVoice = false;//是否关闭了远端语音

    MyBroadcastMessage myBroadcastMessage;
    RoomSendMsgAdapter roomSendMsgAdapter;
    List<LanguageListBean> sendMsgList;
    private boolean isRegisterObserver = true;
    protected HashMap<String, QueueInfo> queueMap = new HashMap<>();

    private RelativeLayout baseAudioView;

    /**
     * Kept as a field so that registering and unregistering pass the same Observer instance.
     */
    private Observer<CustomNotification> customNotification = this::receiveNotification;

    /**
     * This is static, so it is shared by every instance. goDownPlace relies on it, not on
     * roomInfo, which may already be null when leaving the room succeeds.
     */
    public static int NETEASE_ROOM_ID = -1;

    public static String ROOM_TAG;


    //房间管理员数组
    protected long[] managerList = {};

    @Override
    protected void initEvent() {
        super.initEvent();


    }

    protected boolean voiceOperateLoading = false;//开麦、闭麦、上麦、下麦、抱人上下麦 操作中不能重复操作

    /**
     * 麦位操作进行中
     */
    public boolean isQueueUpOrDown = false;

    protected void queueUpOrDown(int index, String userId) {
        queueUpOrDown(index, userId, null);
    }

    protected void queueUpOrDown(int index, String userId, QueueInfo queueInfo) {
        queueUpOrDown(index, userId, queueInfo, false);
    }

    /**
     * @param index     麦位序号
     * @param queueInfo 为空时按序号取麦位
     * @param skip      为true时不检查是否正在操作
     */
    protected void queueUpOrDown(int index, String opUserId, QueueInfo queueInfo, boolean skip) {
        // Without room data, the seat map, the adapter or a logged-in user there is nothing to
        // update, so the request is dropped silently and no busy flag is set.
        if (roomInfo == null || queueMap == null || queueAdapter == null || User.getUserBean() == null) {
            return;
        }

        // A null queueInfo means the seat is looked up in queueMap by its index. If the index has
        // no entry, null is passed on to NeteaseUtil.updateQueue.
        if (queueInfo == null) {
            queueInfo = queueMap.get(QueueInfo.getKeyByIndex(index));
        }

        // When skip is true the isQueueUpOrDown guard is neither checked nor set. Callers use this
        // to chain a second seat update while one is already in progress.
        if (skip == true) {
            setMuteUser(opUserId);
            NeteaseUtil.updateQueue(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(index), String.valueOf(roomInfo.getId()), opUserId, queueInfo, queueAdapter.getDataList());
        } else {
            // Drops a new seat request while one is still pending. The flag is set before the
            // update is sent so that a fast double tap cannot send two updates. Nothing in this
            // class clears the flag, so whatever handles the update result must reset it, or every
            // later non-skip request is ignored.
            if (isQueueUpOrDown == true) {
                return;
            }
            isQueueUpOrDown = true;
            setMuteUser(opUserId);
            NeteaseUtil.updateQueue(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(index), String.valueOf(roomInfo.getId()), opUserId, queueInfo, queueAdapter.getDataList());
        }
    }

    @Override
    public void onSuccess(String url, String result, int flag) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail":
                //房间信息
                if (flag == 0) {
                    initDataAfterGetDetail(result);
                } else if (flag == 1) {
                    //更新下房间信息
                    roomInfo = ((BaseObjectBean<AudioRoomData>) parseJsonToBean(result, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                    }.getType())).getData();
                }
                return;
            case "http://203.0.113.10:81/voice-room/member/page":
                // The member list is updated only while the fragment is attached to a live
                // activity, so views are never touched after teardown.
                if (getActivity() == null || (getActivity() != null && getActivity().isDestroyed()) || isDetached() || isRemoving())
                    return;

                if (flag == 0) {
                    ll_userList.setVisibility(View.VISIBLE);
                    CommonList commonList = (CommonList) JsonObjectUtils.parseJsonToBean(result, CommonList.class);
                    // An empty or missing member list hides all three avatar slots.
                    if (commonList == null
                            || commonList.getData().getRows() == null
                            || commonList.getData().getRows().size() <= 0) {
                        icon1.setVisibility(View.GONE);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                        return;
                    }
                    lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), AudioRoomLineUserBean.class);
                    // At most three avatars are shown. Any further members are not displayed.
                    if (lineUserBeans.size() == 1) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() == 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(1).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon2);
                        icon3.setVisibility(View.GONE);
                    } else if (lineUserBeans.size() > 2) {
                        icon1.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(0).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon1);
                        icon2.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(1).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon2);
                        icon3.setVisibility(View.VISIBLE);
                        Glide.with(BaseAudioRoomFragment2.this)
                                .load(lineUserBeans.get(2).getAvatar())
                                .apply(new RequestOptions().circleCrop())
                                .into(img_icon3);
                    } else {
                        icon1.setVisibility(View.GONE);
                        icon2.setVisibility(View.GONE);
                        icon3.setVisibility(View.GONE);
                    }
                } else if (flag == 1) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试  后台禁言：管理员");

                    //设置管理员
                    CommonList commonList = (CommonList) JsonObjectUtils.parseJsonToBean(result, CommonList.class);
                    if (commonList == null
                            || commonList.getData().getRows() == null
                            || commonList.getData().getRows().size() <= 0) {
                        // No rows means the room has no managers. An empty array is stored rather
                        // than keeping the old list.
                        managerList = new long[0];
                    } else {
                        lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), AudioRoomLineUserBean.class);
                        managerList = new long[lineUserBeans.size()];
                        for (int i = 0; i < lineUserBeans.size(); i++) {
                            managerList[i] = lineUserBeans.get(i).getId();
                        }
                    }
                    setManagerView();
                    // The mute list is requested only after managerList is rebuilt, because the
                    // flag 2 branch uses isManager() to decide whether to cancel each mute.
                    muteMeberList(roomId);
                } else if (flag == 2) {
                    CommonList commonList = (CommonList) parseJsonToBean(result, CommonList.class);
                    List<BannedUserBean> list = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), BannedUserBean.class);
                    if (list != null && list.size() > 0) {
                        for (BannedUserBean item : list) {
                            // Mutes are cancelled only when the current user is a manager or the
                            // room owner.
                            if (isManager() || User.getAppUserId().equals(String.valueOf(roomInfo.getUserId()))) {
                                getCancelMemberList(String.valueOf(item.getId()), roomId);
                            }
                        }
                    }
                }
                return;
            case "http://203.0.113.10:81/voice-room/getRoomSentiment":
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(result);
                    String online = jsonObject1.getString("data");
                    onlineCount.setText(online);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case "http://203.0.113.10:81/voice-room/enter":
                LogUtils.showLogI("BaseAudioRoomFragment2", "加入聊天室接口成功");
                return;
            case "http://203.0.113.10:81/voice-room/leave":
                LogUtils.showLogI("测试", "离开聊天室接口成功");
                return;
            case "http://203.0.113.10:81/user/detail":
                UserBean userInfoData = ((BaseObjectBean<UserBean>) parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType())).getData();
                if (flag == 0) {
                    if (userInfoData.getLevelStyle() != null && !TextUtils.isEmpty(userInfoData.getLevelStyle().getColor())) {
                        // Tinting assumes the level box background is a GradientDrawable, and the
                        // cast fails on any other drawable type.
                        GradientDrawable gradientDrawable = (GradientDrawable) tag_box.getBackground();
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(Color.parseColor(userInfoData.getLevelStyle().getColor()));
                        }
                    }

                    tv_level.setText(userInfoData.getLevel() + "");
                    if ("1".equals(userInfoData.getSex() + "")) {
                        iv_sex.setImageResource(R.mipmap.item_male);
                    } else {
                        iv_sex.setImageResource(R.mipmap.item_woman);
                    }

                    updateAvatarFrameRoom(userInfoData.getUserPrizeInfoEntity());

                    // The checks are nested, so the highest tier loaded wins: 30 gives star, 45
                    // moon, 70 sun and 100 king. Below 30, tag_img is not changed.
                    if(30<=userInfoData.getLevel()){
                        Glide.with(this)
                                .load(R.drawable.level_tag_star)
                                .into(tag_img);

                        if(45<=userInfoData.getLevel()){
                            Glide.with(this)
                                    .load(R.drawable.level_tag_moon)
                                    .into(tag_img);

                            if(70<=userInfoData.getLevel()){
                                Glide.with(this)
                                        .load(R.drawable.level_tag_sun)
                                        .into(tag_img);

                                if(100<=userInfoData.getLevel()){
                                    Glide.with(this)
                                            .load(R.drawable.level_tag_king)
                                            .into(tag_img);
                                }
                            }
                        }
                    }

                    //查询用户是否是房主
                    checkHomeownerStatus2(String.valueOf(userInfoData.getId()), userInfoData.getInRoomFlag());
                } else if (flag == 1) {
                    //更新下用户信息
                    User.putUserInfo(userInfoData);
                }
                return;
            case "http://203.0.113.10:81/voice-room/mic/operate":
                // The busy flag for seat actions is cleared on both success and failure, so the
                // next action is accepted either way.
                voiceOperateLoading = false;
                return;
            case "http://203.0.113.10:81/voice-room/languageList":
                BaseArrayBean2<LanguageListBean> arrayBean2 = (BaseArrayBean2<LanguageListBean>) parseJsonToBean(result, new TypeToken<BaseArrayBean2<LanguageListBean>>() {
                }.getType());

                List<LanguageListBean> data = arrayBean2.getData();
                // If the list or its adapter has not been set up yet, the phrase list that was
                // fetched is discarded.
                if (sendMsgList == null) {
                    return;
                }
                if (roomSendMsgAdapter == null) {
                    return;
                }

                sendMsgList.clear();
                sendMsgList.addAll(data);
                roomSendMsgAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onFaild(String url, String data, int flag) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/mic/operate":
                voiceOperateLoading = false;

                if (flag == 2) {
                    ToastUtils.show("操作失败，请再试一次.");
                } else if (flag == 8) {
                    ToastUtils.show("操作失败. 请再试一次.");
                }
                return;
        }
    }

    /**
     * 静音房间
     */
    protected void muteRoomAudio() {
        try {
            // The icon's selected state records whether remote audio is muted. Each call inverts
            // it, and true means every remote stream is muted.
            boolean enable = !ivRoomAudioSwitch.isSelected();
            if (AVChatManager.getInstance() != null) {
                AVChatManager.getInstance().muteAllRemoteAudio(enable);//true为关闭语音连麦
                isCloseVoice = enable;
            }
            ivRoomAudioSwitch.setSelected(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放 离开聊天室 同步麦位信息
     */
    public void release() {
        // The saved room data is cleared before leaving, so a later start does not pick up a room
        // that was left.
        SPUtils.saveObject("audioRoomData", null);

        ROOM_TAG = null;
        if (roomInfo != null) {
            roomInfo.getId();
            // The finish logic runs only when leaving the room succeeds. On failure or an
            // exception the screen stays open and roomInfo is kept.
            onLeaveRoomListener = new AudioService.OnLeaveRoomListener() {


                @Override
                public void onSuccess(Void aVoid) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试 离开聊天室2");
                    //可以去除多余麦位
                    goDownPlace();
                    if (roomInfo != null) {
                        roomInfo = null;
                    }
                    // If this fragment's activity is gone, the top activity is closed instead, but
                    // only when it is a room screen, so an unrelated screen is never finished.
                    if (isExist()) {
                        getActivity().finish();
                    } else {
                        if (MyAppConfig.getMainTopActivity() instanceof BaseAudioRoomActivity2) {
                            MyAppConfig.getMainTopActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            };
            AudioService.getInstance()
                    .setOnLeaveRoomListener(onLeaveRoomListener)
                    .levelRoom();//离开房间
        }
    }

    public void showRealAudioDialog() {
        RealAudioDialog.getInstance().show(getChildFragmentManager(), BaseAudioRoomFragment2.class.getSimpleName());
    }

    public void registerObserver(boolean register) {
        // The same register flag subscribes or unsubscribes every observer, so one call with false
        // undoes a call with true. The exception is a delayed registration that is still pending.
        isRegisterObserver = register;
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);
        /**
         * 聊天室状态通知回调
         */
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        AVChatManager.getInstance().observeAVChatState(avChatStateObserver, register);//网络监听
        /**
         * 消息订阅
         */
        if (myBroadcastMessage != null) {
            if (myBroadcastMessage.broadcastMessage != null) {
                if (register) {
                    if (baseAudioView != null) {
                        // The broadcast observer is registered 2000 ms after the other observers.
                        // isExist() is checked again when the delay ends, so nothing is registered
                        // if the fragment has gone by then. Unregistering below runs at once, with
                        // no delay.
                        baseAudioView.postDelayed(() -> {
                            if (isExist()) {
                                //延迟2秒注册
                                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, register);
                            }
                        }, 2000);
                    }
                } else {
                    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, register);
                }
            }
        }
        // On unregister the listeners are also detached from myBroadcastMessage, so any late
        // broadcast no longer calls back into this fragment.
        if (myBroadcastMessage != null && register == false) {
            myBroadcastMessage.setUpdateLevelListener(null);
            myBroadcastMessage.setOnPublicScreenMessageListener(null);
        }
    }

    public void onUnreadNumChanged(int unreadNum) {
        // Counts up to 98 are shown exactly. 99 and above show as "99+".
        if(unreadNum<99){
            tv_pop.setText(String.valueOf(unreadNum));
        }else{
            tv_pop.setText("99+");
        }

        // The visibility is changed only when it differs, which avoids needless layout passes on
        // every count change.
        if (unreadNum == 0) {
            if (View.GONE != fl_pop.getVisibility()) {
                fl_pop.setVisibility(View.GONE);
            }
        } else {
            if (fl_pop.getVisibility() != View.VISIBLE) {
                fl_pop.setVisibility(View.VISIBLE);
            }
        }
    }


    private SendGiftBean createGiftBean(BaseGiftBean baseGiftBean) {
        SendGiftBean sendGiftBean = new SendGiftBean();
        sendGiftBean.setUser_name(User.getAppUserName());
        sendGiftBean.setUser_pic(User.getAppUserAvatar());
        sendGiftBean.setGift_id(baseGiftBean.getGiftId());
        sendGiftBean.setGift_name(baseGiftBean.getGiftName());
        sendGiftBean.setGift_pic(baseGiftBean.getGiftImg());
        sendGiftBean.setReceiver(baseGiftBean.getReceiver());
        sendGiftBean.setOther_user_id(baseGiftBean.getReceiverId());
        sendGiftBean.setGiftCount(baseGiftBean.getGiftCount());
        sendGiftBean.setInIcon(baseGiftBean.getInIcon());
        sendGiftBean.setPlayIcon(baseGiftBean.getPlayIcon());
        sendGiftBean.setGiftType(baseGiftBean.getGiftType());
        sendGiftBean.setFlag(baseGiftBean.getFlag());
        sendGiftBean.setReceiverIds(baseGiftBean.getReceiverIds());
        sendGiftBean.setReceiverNames(baseGiftBean.getReceiverNames());
        sendGiftBean.setSenderId(String.valueOf(baseGiftBean.getSenderId()));
        sendGiftBean.setIsPlay(baseGiftBean.getIsPlay());

        return sendGiftBean;
    }

    AudioService.OnLeaveRoomListener onLeaveRoomListener;

    private void goDownPlace() {
        // Finds the seat held by the current user. A user who holds no seat is left unchanged.
        QueueInfo queueInfo = isInPositionData(String.valueOf(User.getUserBean().getId()));
        if (queueInfo != null) {
            queueInfo.setQueueMember(null);
            // Clearing the member and setting status 0 together marks the seat as empty before the
            // change is sent to the chat room.
            queueInfo.setStatus(0);
            NeteaseUtil.startUpdateQueue(String.valueOf(NETEASE_ROOM_ID), roomId, queueInfo);
        }
    }

    private void goDownPlace(QueueInfo queueInfo) {
        if (queueInfo != null) {
            queueInfo.setQueueMember(null);
            queueInfo.setStatus(0);
            NeteaseUtil.startUpdateQueue(String.valueOf(NETEASE_ROOM_ID), roomId, queueInfo);
        }
    }

    public void goDownPlaceList(QueueInfo queueInfo) {
        // Only acts when the seat belongs to the current app user, so this client never clears
        // seats held by other users.
        if (queueInfo != null && queueInfo.getQueueMember() != null && User.getAppUserId().equals(queueInfo.getQueueMember().getAccount())) {
            List<QueueInfo> queueInfoList = isInPositionList(queueInfo.getQueueMember().getAccount());
            if (queueInfoList != null && queueInfoList.size() > 0) {
                for (QueueInfo queueInfo2 : queueInfoList) {
                    // A seat is released only when it is a different, valid (index 0 or more) seat
                    // held by the same account with status 2. The seat passed in is kept, so the
                    // user ends up on exactly one seat.
                    if (queueInfo.getIndex() != queueInfo2.getIndex()
                            && queueInfo.getIndex() >= 0
                            && queueInfo2.getIndex() >= 0
                            && queueInfo2.getStatus() == 2
                            && queueInfo2.getQueueMember() != null
                            && queueInfo.getQueueMember().getAccount().equals(queueInfo2.getQueueMember().getAccount())) {
                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  重复麦位 queueInfo:" + queueInfo.getIndex() + "   queueInfo2:" + queueInfo2.getIndex());
                        goDownPlace(queueInfo2);
                    }
                }
            }
        }
    }

    /**
     * 离开聊天室
     */
    protected void release(final AudioRoomData roomInfo) {
        SPUtils.saveObject("audioRoomData", null);
        if (roomInfo != null) {
            AudioService.getInstance()
                    .setOnLeaveRoomListener(new AudioService.OnLeaveRoomListener() {


                        @Override
                        public void onSuccess(Void aVoid) {
                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 离开聊天室 onSuccess");
                        }

                        @Override
                        public void onFailed(int i) {
                        }

                        @Override
                        public void onException(Throwable throwable) {
                        }
                    })
                    .levelRoom();//离开房间
        }
    }

    /**
     * 根据音量计算音量等级（0-8）
     */
    private int findVolumeStep(int curVolume) {
        // Worked example: 0–39 gives step 0. 40 gives step 1 and 80 gives 2, then each doubling of
        // the volume adds one level. 320 gives 320/40=8, and halving 8→4→2→1→0 takes 4 steps, so
        // the level is 4. Level 8 needs 40·128=5120 or more. The cap below holds larger values at
        // 8.
        int step = curVolume / 40;
        int volumeStep = 0;
        // Counting how many times step can be halved before it reaches zero gives
        // floor(log2(step))+1, so the level grows logarithmically rather than linearly with
        // volume.
        while (step > 0) {
            volumeStep++;
            step = step / 2;
        }
        // Any volume of 10240 or more would give 9 or above. The cap keeps the result inside the
        // 0–8 range that callers expect.
        volumeStep = volumeStep > 8 ? 8 : volumeStep;
        return volumeStep;
    }
}
