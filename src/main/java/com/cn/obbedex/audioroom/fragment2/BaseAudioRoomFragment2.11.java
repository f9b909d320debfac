package com.cn.obbedex.audioroom.fragment2;

import android.animation.AnimatorSet;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.bean.AvatarMessageTextBean;
import com.cn.obbedex.audioroom.config.AudioConfig;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.music.MusicActivity;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.music.MusicVolumeDialog;
import com.cn.obbedex.dialog.web.WebGameDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播房间基类
 */

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {
    protected RecyclerView rcyQueueRecyclerView;
    protected QueueAdapter queueAdapter;
    protected GridLayoutManager gridLayoutManagerQueue;
    protected ImageView userAvatar;
    protected AudioRoomData roomInfo;
    protected SVGAImageView svga_expression;
    private RoomGiftDialog2 roomGiftDialog2;
    PublicScreenFragment publicScreenFragment;

    Map<String, AnimatorSet> avatarMessageTextSets;
    private RelativeLayout baseAudioView;


    //=========================================音频禁言=========================================

    /**
     * 成员禁言 添加
     *
     * @param chatRoomTempMuteAddAttachment
     */
    protected void memberMuteAdd(ChatRoomTempMuteAddAttachment chatRoomTempMuteAddAttachment) {
    }

    //-------------------------------------------------------

    /**
     * 成员禁言 解除
     *
     * @param chatRoomTempMuteRemoveAttachment
     */
    protected void memberMuteRemove(ChatRoomTempMuteRemoveAttachment chatRoomTempMuteRemoveAttachment) {
    }

    private void getMemberInformation(String account, String roomId) {
        if (roomInfo == null)
            return;
        if (TextUtils.isEmpty(account))
            return;
        //个人信息
        RoomMemberCache.getInstance().fetchMember(String.valueOf(roomInfo.getNeteaseRoomId()), account, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {

                // The member lookup is asynchronous and may return after the fragment has gone.
                // Skipping the result then avoids touching views that no longer exist.
                if (!isExist())
                    return;
                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 onSuccess：");
                // Only the first member in the result is read. An empty or null list changes
                // nothing, so the mute view keeps whatever state it had.
                if (param != null && param.size() > 0) {
                    ChatRoomMember chatRoomMember = param.get(0);
                    if (chatRoomMember != null && chatRoomMember.isTempMuted()) {
                        // The mute duration is the remaining time in seconds, and it feeds the
                        // local countdown that lifts the mute when it runs out.
                        long time = chatRoomMember.getTempMuteDuration();//剩余禁言时间，单位：秒
                        setTemporarySilenceCountdown(time, account, roomId);
                        beMutedText2();
                        meMute();
                    } else {
                        cancelMuteView();
                    }
                }
            }

            @Override
            public void onFailed(int code) {

                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 onFailed：" + code);

            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("BaseAudioRoomFragment2", "测试  自己禁言 exception：" + exception.getMessage());

            }
        });
    }

    /**
     * 被禁言（提示文字）
     */
    protected void beMutedText(){

    }

    //=========================================禁言时间计时器=========================================
    CountDownTimer temporarySilenceTimer;

    /**
     * 停止自己已禁言 倒计时
     */
    private void getCancelMemberList(String account, String roomId) {
        if (roomInfo == null)
            return;
        if (TextUtils.isEmpty(account))
            return;
        RoomMemberCache.getInstance().fetchMember(String.valueOf(roomInfo.getNeteaseRoomId()), account, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {

                if (!isExist())
                    return;
                // The mute is cleared on the room side only when the server no longer reports the
                // member as temp-muted, or when it returns no member object.
                if (param != null && param.size() > 0) {
                    ChatRoomMember chatRoomMember = param.get(0);
                    //判断类型，系统该用户 是否已禁言
                    if (chatRoomMember == null || !chatRoomMember.isTempMuted()) {
                        memberSetRoom(roomId,2, account);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 设置禁言倒计时
     *
     * @param time 剩余禁言时间，单位：秒
     */
    public void setTemporarySilenceCountdown(long time, String account, String id) {

        // The server reports the remaining mute in seconds, while CountDownTimer takes
        // milliseconds. For example, 90 s becomes 90000 ms, ticking every 1000 ms.
        time = time * 1000;
        //防止多次禁言
        if (temporarySilenceTimer != null)
            temporarySilenceTimer.cancel();
        // Any earlier timer is cancelled first, so a repeated mute only restarts the countdown.
        // Without that, two timers would both fire onFinish and clear the mute twice.
        temporarySilenceTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时
            }

            @Override
            public void onFinish() {
                // The fragment may be detached when the timer ends. Room and view updates run only
                // while it still exists, but the timer is cancelled in either case.
                if (isExist()) {
                    memberSetRoom(id, 2,account);
                    cancelMuteView();
                }
                cancel();
            }
        };
        temporarySilenceTimer.start();
    }
    //-------------------------------------------------------






    //=========================================礼物=========================================

    /**
     * 领取单个礼物
     *
     * @param chatRoomMessage
     */
    protected void showOneGiftDialog(String code, MessageEvent chatRoomMessage) {
        // The dialog is shown only while the fragment is attached, because getChildFragmentManager
        // requires the fragment to be attached.
        if (isExist()) {
            RoomGiftDialog2.newInstance(code)
                    .show(getChildFragmentManager(), "gift");
        }
    }

    /**
     * 展示房间礼物
     *
     * @param chatRoomMessage
     */
    protected void showRoomGift(String code, MessageEvent chatRoomMessage) {
        showGiftDialog(code);
    }

    /**
     * 跳转页面
     */
    public void intoMusicActivity() {
        MusicActivity.intoActivity(getActivity());
    }

    //=========================================音频=========================================


    /**
     * 显示音量控制界面
     */
    private void showMusicVolumeDialog() {
        new MusicVolumeDialog().show(getChildFragmentManager(), "MusicVolumeDialog");
    }


    //=========================================表情=========================================

    private SimpleMessage setExpressionData(String icon, String roomwheatid, String nickname
            , String isadministitor, String isstatus, String timestamp, String userId, String id
            , String tousericon, String tounickname, String svg_name, String giftid, String message
            , String giftname, String giftcount, String uuid) {

        //发布评论
        if (isExist() && publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null &&
                queueAdapter != null) {
            SimpleMessage message1 = new SimpleMessage(3, icon, roomwheatid, nickname
                    , isadministitor, isstatus, timestamp, id, userId, tousericon
                    , tounickname, svg_name, giftid, message, giftname, giftcount, uuid);
            // Messages are appended inside post() so the adapter change and the scroll run on the
            // list's UI pass, after any layout in progress.
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(message1);
                    scrollToBottom();
                });
            }
            //头像表情播放
            if (roomInfo != null && TextUtils.equals(String.valueOf(roomInfo.getUserId()), userId)) {
                //主持人 表情
                SvgMoveUtil.startExpressionSvg(getContext(), svg_name, svga_expression);
            } else {
                //找到麦位
                QueueInfo queueInfo = isInPosition(userId);
                // A sender who is not seated, or whose seat has no member, still gets the
                // public-screen message. The returned message is the same in both paths.
                if (queueInfo == null ||
                        queueInfo.getQueueMember() == null
                        || queueAdapter == null)
                    return message1;
                //麦位 表情
                queueInfo.setExpressionSvg(svg_name);
                if (rcyQueueRecyclerView != null
                        && queueAdapter != null) {
                    rcyQueueRecyclerView.post(() -> {
                        // The seat is redrawn by its own index from QueueInfo, which is not
                        // necessarily the same as its adapter position.
                        queueAdapter.updateItem(queueInfo.getIndex(), queueInfo);
                    });
                }

            }
            return message1;
        }
        // Returns null when the fragment is gone or the chat or seat adapters are not ready, and
        // in that case no message is shown.
        return null;
    }

    //=========================================广播消息=========================================

    /**
     * 广播消息
     *
     * @param simpleMessage1 发送消息
     */
    private void setBroadcastMessageData(SimpleMessage simpleMessage1) {
        //发布评论
        if (isExist() && publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null &&
                simpleMessage1 != null) {
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(simpleMessage1);
                    scrollToBottom();
                });
            }
        }
    }

    /**
     * 底部弹出框
     */
    WebGameDialog webGameDialog;

    private void showWebGameDialog() {
        String url = "http://203.0.113.1:86/";
        String liveScreenTitle = "投喂木木";
        webGameDialog = WebGameDialog.getInstance(url, liveScreenTitle);
        webGameDialog.show(this.getChildFragmentManager(), "WebGameDialog");
    }

    private void setCachePublicScreenMessage() {
        List<SimpleMessage> chatRoomMessages = AudioService.getInstance().getChatRoomMessages();
        //发布评论
        if (chatRoomMessages == null || chatRoomMessages.size() <= 0) {
            return;
        }
        if (publicScreenFragment != null &&
                publicScreenFragment.msgAdapter != null) {
            if (publicScreenFragment != null
                    && publicScreenFragment.rcyChatMsgList != null
                    && publicScreenFragment.msgAdapter != null) {
                publicScreenFragment.rcyChatMsgList.post(() -> {
                    // The cached list is cast to ArrayList because appendItems takes that type.
                    // Any other List implementation from the service would throw
                    // ClassCastException here.
                    publicScreenFragment.msgAdapter.appendItems((ArrayList<SimpleMessage>) chatRoomMessages);
                    scrollToBottom();
                });
            }
        }
    }

    //=========================================免费礼物=========================================
    //=========================================免费礼物倒计时=========================================
    CountDownTimer freeGiftsTimer;

    /**
     * 开始 免费礼物时长
     */
    private void setFreeGiftsCountdown() {

        if (AudioConfig.FREE_GIFTS_NUMBER_NOW >= 5)
            return;
        // The 60050 ms length, not 60000, gives the first onTick a value just above 60 seconds, so
        // the dialog can show a full minute before counting down. The timer is started only while
        // fewer than 5 free gifts have been earned this session.
        freeGiftsTimer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时

                if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
                    roomGiftDialog2.updateFreeGift((int) millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {

                setFreeGiftsNumber();
                if (roomGiftDialog2 != null && roomGiftDialog2.getDialog() != null && roomGiftDialog2.getDialog().isShowing()) {
                    roomGiftDialog2.updateFreeGift(0);
                }
                cancel();
            }
        };
        freeGiftsTimer.start();

    }

    /**
     * 免费礼物 再次开始
     */
    private void againFreeGiftsStart(int FREE_GIFTS_NUMBER_NOW) {
        // Restarts the minute countdown only when the caller passes exactly 5, meaning the user
        // was at the cap and has just spent one. Any other value leaves the timer chain as it is.
        if (FREE_GIFTS_NUMBER_NOW == 5) {
            setFreeGiftsCountdown();
        }
    }

    /**
     * 免费礼物次数
     */
    private void setFreeGiftsNumber() {

        // Each finished minute adds one free gift until the shared count reaches 5. A new
        // countdown is chained only while the count is still below 5, so the timers stop by
        // themselves at the cap.
        if (AudioConfig.FREE_GIFTS_NUMBER_NOW < 5) {
            AudioConfig.FREE_GIFTS_NUMBER_NOW = AudioConfig.FREE_GIFTS_NUMBER_NOW + 1;
            if (AudioConfig.FREE_GIFTS_NUMBER_NOW < 5)
                setFreeGiftsCountdown();
        }
    }

    //=========================================头像移动文字消息动画 avatarMessageTextSets=========================================

    /**
     * @param message
     * @param account 移动文字消息
     */
    private void moveAvatarMessageText(String message, String account) {

        if (queueAdapter == null || queueAdapter.getDataList() == null || roomInfo == null)
            return;
        if (baseAudioView == null || TextUtils.isEmpty(account) || TextUtils.isEmpty(message)) return;
        if (!isExist()) {
            return;
        }
        String messageZ = message;
        // Bubble text is capped at 16 characters plus "...". For example, a 20-character message
        // shows its first 16 characters followed by the ellipsis.
        if (messageZ.length() > 16) {
            messageZ = messageZ.substring(0, 16) + "...";
        }

        int queueSize = queueAdapter.getDataList().size();
        List<AvatarMessageTextBean> avatarMessageTextBeanList = new ArrayList<>();
        // The room owner sits outside the seat grid, so the host avatar is positioned separately.
        // The owner can also match a seat in the loop below and get a second bubble there.
        if (account.equals(String.valueOf(roomInfo.getUserId()))) {
            //主持人
            if (userAvatar != null) {
                int[] location = new int[2];
                userAvatar.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                int startX = location[0];//获得开始的X坐标
                int startY = location[1];//获得开始的Y坐标

                int startXZX = startX + (userAvatar.getWidth() / 2);
                // The bubble starts at the avatar's horizontal center and 4/5 of its height above
                // its top edge. For example, a 100 px avatar at y=500 puts the bubble at y=420.
                int startYZX = startY - (userAvatar.getHeight() * 4 / 5);
                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 1));
            }

        }
        for (int i = 0; i < queueSize; i++) {

            if (queueAdapter.getDataList().get(i) != null
                    && queueAdapter.getDataList().get(i).getQueueMember() != null &&
                    account.equals(queueAdapter.getDataList().get(i).getQueueMember().getAccount())) {
                if (gridLayoutManagerQueue != null) {
                    // findViewByPosition returns null for seats that are scrolled off or not laid
                    // out, so those seats get no bubble.
                    View viewByPosition = gridLayoutManagerQueue.findViewByPosition(i);
                    if (viewByPosition != null) {
                        View iv_user_avatar = viewByPosition.findViewById(R.id.iv_user_avatar);
                        if (iv_user_avatar != null) {
                            int[] location = new int[2];
                            iv_user_avatar.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                            int startX = location[0];//获得开始的X坐标
                            int startY = location[1];//获得开始的Y坐标

                            int startXZX = startX + (iv_user_avatar.getWidth() / 2);
                            int startYZX = startY - (iv_user_avatar.getHeight() * 4 / 5);
                            // Seats with index below 4 use bubble type 2, and all later seats use
                            // type 3.
                            if (queueAdapter.getDataList().get(i).getIndex() < 4) {

                                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 2));
                            } else {
                                avatarMessageTextBeanList.add(new AvatarMessageTextBean(startXZX, startYZX, account, messageZ, 3));
                            }
                        }
                    }
                }
            }
        }

        // The shared avatarMessageTextSets map is passed in so SvgMoveUtil can manage the bubble
        // animations it starts. An empty list still makes the call.
        SvgMoveUtil.setAvatarMessageTextView(this, avatarMessageTextSets, avatarMessageTextBeanList, baseAudioView);
    }

    private void getRoomSentiment() {

    }

    private void telephony() {

    }


    /**
     * 接收自定义消息
     *
     * @param customNotification
     */
    protected abstract void receiveNotification(CustomNotification customNotification);


    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {

    }

    /**
     * 上下麦成功回调
     */
    public interface OnJoinAudioRoomListener {
        void JoinAudioRoomComplete();
    }

    public interface OnUpdateListener {
        void setCurrentItem(int cur_item);

        /**
         * 替换新的房间信息
         */
        void updateRoomView();

        void setManagerUpdateView();

        void setRoomFollowVisibility(int visibility);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    public interface OnUpdateSvgListener {
        void setGorgeousGift(List<SendGiftBean> mSandGiftBeans);

    }

    /**
     * 开启进入房间
     *
     * @param roomId
     */
    public abstract void enterChatRoom(String roomId);


    @Override
    public int getLayoutById() {
        return R.layout.base_audio_ui;
    }

    /**
     * 设置基础UI View
     */
    protected abstract void setupBaseView();

    /**
     * 设置管理倌View
     */
    protected abstract void setManagerView();

    /**
     * 打开在线列表
     */
    protected abstract void gotoOnLineList();

    /**
     * 退出房间
     */
    protected abstract void exitRoom();

    /**
     * 成员消息点击
     *
     * @param chatRoomMessage
     * @param code
     */
    protected abstract void onMessageItemClick(SimpleMessage chatRoomMessage, int code);


    /**
     * 队列点击
     *
     * @param queueInfo 队列点击 处理
     * @param index     下标
     */
    protected abstract void onQueueItemClick(QueueInfo queueInfo, int index);


    /**
     * 队列长点击
     *
     * @param queueInfo 队列点击 处理
     * @param index     下标
     */
    protected abstract boolean onQueueItemLongClick(QueueInfo queueInfo, int index);

    protected abstract AVChatParameters getRtcParameters();

    protected abstract int getContentViewID();

    /**
     * 自己静音
     */
    protected void muteSelfAudio() {

    }

    /**
     * 更新房间信息
     */
    protected void updateRoomInfo() {

    }

    /**
     * 队列 更新
     *
     * @param queueInfo 队列 更新
     */
    protected void onQueueChange(ChatRoomQueueChangeAttachment queueInfo) {

    }

    public void onRestart() {

    }

    /**
     * 退出
     */
    public void onBackPressed() {

    }
}
