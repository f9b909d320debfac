package com.cn.obbedex.audioroom.fragment2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGAImageView;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for audio-room screens: reacts to chat-room queue and member events, writes local notices
 * to the public screen and joins the audio channel through AudioService.
 */
public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    /*
     * ===========房间变量==========
     * */
    protected AudioRoomData roomInfo;

    protected QueueAdapter queueAdapter;
    protected ChatRoomService chatRoomService;
    protected SVGAImageView svgInto;

    /**
     * Read before each intro animation callback; the animation is skipped while this is null or
     * its referent has been cleared.
     */
    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;

    private String chatId = "";

    /**
     * Fetches the room queue and hands it to initQueue. A 408 failure retries with no limit or
     * delay, so repeated timeouts keep re-requesting for as long as the fragment exists.
     */
    private void fetchQueue() {

        // Checked again inside every callback, because the fragment can go away while the request
        // is in flight.
        if (!isExist()) {
            return;
        }
        if (roomInfo != null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试队列  01：" + roomInfo.getNeteaseRoomId());
            // The numeric room id is turned into the string key the chat-room service expects.
            chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
                @Override
                public void onSuccess(List<Entry<String, String>> infos) {
                    if (!isExist()) {
                        return;
                    }
                    initQueue(infos);
                }

                @Override
                public void onFailed(int code) {
                    if (!isExist()) {
                        return;
                    }
                    LogUtils.showLog("BaseAudioRoomFragment2", "获取队列失败 ，  code = " + code);
                    if (code == 408) {
                        fetchQueue();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.showLog("BaseAudioRoomFragment2", "获取队列异常，  e = " + exception);
                }
            });
        }
    }

    /**
     * Same request as fetchQueue, but it results in initQueue2, never retries, and skips the
     * request when chatRoomService is null.
     */
    private void fetchQueue2() {

        if (roomInfo != null) {
            if (chatRoomService != null) {
                chatRoomService.fetchQueue(roomInfo.getNeteaseRoomId() + "").setCallback(new RequestCallback<List<Entry<String, String>>>() {
                    @Override
                    public void onSuccess(List<Entry<String, String>> infos) {
                        if (!isExist()) {
                            return;
                        }
                        initQueue2(infos);
                    }

                    @Override
                    public void onFailed(int code) {
                        if (!isExist()) {
                            return;
                        }
                        LogUtils.showLog("BaseAudioRoomFragment2", "获取队列失败 ，  code = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.showLog("BaseAudioRoomFragment2", "获取队列异常，  e = " + exception);
                    }
                });
            }
        }


    }

    //离开房间
    protected void memberExit(ChatRoomQueueChangeAttachment info) {
        List<String> infoTargetNicks = info.getTargetNicks();
        if (CommonUtil.isEmpty(infoTargetNicks)) {
            return;
        }
        for (String nick : infoTargetNicks) {

        }

        updateRoomInfo();
        roomMeberList();//人员信息变更
        if (info != null) {
            // Only the first target is examined. When it is the room owner's id, updateMike(0)
            // runs.
            if (info.getTargets() != null && info.getTargets().size() > 0) {
                checkHomeownerStatus(info.getTargets().get(0), false);
                if (roomInfo != null) {
                    // The owner id is numeric, so it is converted to a string before comparing it
                    // with the target id.
                    String userId = String.valueOf(roomInfo.getUserId());
                    if (!TextUtils.isEmpty(userId)) {
                        if (!TextUtils.isEmpty(info.getTargets().get(0))) {
                            if (userId.equals(info.getTargets().get(0))) {
                                updateMike(0);
                            }

                        }
                    }

                }

            }
        }
    }

    //进入房间
    protected void memberIn(ChatRoomRoomMemberInAttachment memberIn, ChatRoomMessage message) {
        List<String> memberInTargetNicks = memberIn.getTargetNicks();
        String operatorNick;
        // Slot 0 holds the avatar and slot 1 the level icon. The two loads finish in either order,
        // so the animation waits until both slots are filled.
        final Bitmap[] mResources = new Bitmap[2];
        if (CommonUtil.isEmpty(memberInTargetNicks)) {
            return;
        }


        updateRoomInfo();
        roomMeberList();//人员信息变更

        String _level;
        String _levelIcon;
        String _name;
        String _avatar;
        String _style;
        String userPrizeInfo;
        // The sender extension fields may be missing. String.valueOf then gives "null" rather than
        // null, so isEmpty-style checks let such values through.
        Map<String, Object> senderExtension = message.getChatRoomMessageExtension().getSenderExtension();
        if(senderExtension != null){
             _level = String.valueOf(senderExtension.get("level"));
             String.valueOf(senderExtension.get("levelColor"));
             _levelIcon = String.valueOf(senderExtension.get("levelIcon"));
             _name = String.valueOf(senderExtension.get("name"));
             _avatar = String.valueOf(senderExtension.get("avatar"));
             _style = String.valueOf(senderExtension.get("levelStyle"));
            userPrizeInfo = String.valueOf(senderExtension.get("userPrizeInfoEntity"));

            if(queueAdapter != null && !TextUtils.isEmpty(userPrizeInfo)){
                RoomThemeBean  roomThemeBean = GsonUtil.parseJsonToBean(userPrizeInfo, RoomThemeBean.class);
                queueAdapter.checkAvatarFrame(roomThemeBean);
            }



            if (!AudioService.getInstance().checkInInJoinUserMap(memberIn.getOperator())) {
                operatorNick = memberIn.getOperatorNick() + " 加入房间";
                // With authFlag 1 and a non-empty announcement, the announcement replaces the
                // default text. The nick is inserted right after the first '@'. For example, "Hi @
                // welcome" with nick "Ann" becomes "Hi @Ann welcome". If there is no '@', the
                // announcement is used as it is.
                if (roomInfo != null && roomInfo.getAuthFlag() == 1) {

                    if (!TextUtils.isEmpty(roomInfo.getAnnouncement())) {
                        int digits = roomInfo.getAnnouncement().indexOf("@");
                        if (digits >= 0) {
                            StringBuffer stringBuffer = new StringBuffer(roomInfo.getAnnouncement());
                            stringBuffer.insert(digits + 1, memberIn.getOperatorNick());
                            operatorNick = stringBuffer.toString();
                        } else {
                            operatorNick = roomInfo.getAnnouncement();
                        }

                    }
                }
                SimpleMessage simpleMessage = new SimpleMessage(1, memberIn.getOperatorNick(), memberIn.getOperator(),
                        operatorNick, User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon());
                if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
                    // The append is posted to the list view so it runs on that view's thread.
                    // scrollToBottom runs only after the item has been added.
                    publicScreenFragment.rcyChatMsgList.post(() -> {
                        publicScreenFragment.msgAdapter.appendItem(simpleMessage);
                        scrollToBottom();
                    });
                }

                // Both images are circle-cropped and each callback tries the animation. Only the
                // second of the two to arrive sees both slots filled and plays it.
                Glide.with(this).asBitmap().load(_avatar).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mResources[0] = resource;
                        if (mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                            mBaseAudioRoomFragment2.get().checkAnm(mResources, _style, _level, _name, memberIn.getOperator());
                        }

                    }
                });
                Glide.with(this).asBitmap().load(_levelIcon).apply(new RequestOptions().circleCrop()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mResources[1] = resource;
                        if (mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                            mBaseAudioRoomFragment2.get().checkAnm(mResources, _style, _level, _name, memberIn.getOperator());
                        }
                    }
                });


            }
        }


        checkHomeownerStatus(memberIn.getOperator(), true);

    }

    /**
     * Plays the intro only when both bitmaps are present.
     */
    private void checkAnm(Bitmap[] mResources, String _style, String _level, String _name, String userId) {
        if (mResources != null && mResources[0] != null && mResources[1] != null)
            showAnm(mResources, _style, _level, _name, userId);
    }


    private void showAnm(Bitmap[] mResources, String _style, String _level, String _name, String userId) {
        SvgMoveUtil.showIntoRoom(getContext(), svgInto, mResources, _style, _level, _name);
    }

    /**
     * Shows the mute-all notice locally under the current user's name and also sends it as room
     * text with extension type 1. Local echo only happens when the public screen list and adapter
     * exist.
     */
    protected void muteAll(boolean isMute) {//模拟房间发送消息
        String msgTxt;
        if (isMute) {
            msgTxt = "禁止所有人聊天";
        } else {
            msgTxt = "取消禁止所有人聊天";
        }
        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(),
                        msgTxt.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                scrollToBottom();
            });
        }


        scrollToBottom();
        // roomInfo and chatRoomService are dereferenced without a check, so both must be set
        // before this is called.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfo.getNeteaseRoomId() + "", msgTxt.trim());
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 1);
        chatRoomMessage.setRemoteExtension(extension);
        chatRoomService.sendMessage(chatRoomMessage, true);


    }

    /**
     * act "1" means joined the mic, "2" muted and "3" kicked out. Any other value leaves the text
     * empty, yet an empty message is still shown and sent.
     */
    protected void tipState(String act, String nickname) {
        String text = "";
        if ("1".equals(act)) {
            text = nickname + " 上麦";
        } else if ("2".equals(act)) {
            text = nickname + " 被禁言";
        } else if ("3".equals(act)) {
            text = nickname + " 被踢出房间";
        }

        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
            String finalText = text;
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(),
                        finalText.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                scrollToBottom();
            });
        }


        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomInfo.getNeteaseRoomId() + "", text.trim());
        Map<String, Object> extension = new HashMap<>();
        extension.put("type", 1);
        chatRoomMessage.setRemoteExtension(extension);
        // The send result is only logged. A failure does not undo the notice already shown
        // locally.
        chatRoomService.sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!isExist()) {
                    return;
                }
                LogUtils.showLogI("测试", "发送成功");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI("测试", "i=" + code);

            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.showLogI("测试", "throwable=" + exception.getMessage());

            }


        });

    }

    boolean isMuted = false;

    ImageView iv_input;

    ViewPager vp_msg_expand;

    private void beMutedText2() {
        isMuted = true;
    }


    PublicScreenFragment publicScreenFragment;

    //被禁言
    protected void meMute() {
        // The muted icon is only set while the first page is showing and isMuted is already true.
        if (iv_input != null && vp_msg_expand != null && vp_msg_expand.getCurrentItem() == 0) {
            if (isMuted) {
                iv_input.setImageResource(com.cn.obbedex.R.mipmap.audio_muted);
            }
        }
    }

    //取消禁言
    protected void cancelMute() {
        ToastUtils.show("您已被解除禁言");
        cancelMuteView();
    }

    /**
     * Clearing the flag always happens. The icon is only refreshed when the first page is current.
     */
    private void cancelMuteView() {
        isMuted = false;
        if (vp_msg_expand != null && vp_msg_expand.getCurrentItem() == 0) {
            if (vp_msg_expand != null)
                setExpandOrMessageIcon(vp_msg_expand.getCurrentItem());
        }
    }

    /*
     *创建音频房间后加入
     * */
    protected void createAudioRoom(final String roomId, EnterChatRoomResultData res, OnJoinAudioRoomListener listener) {
        AVChatManager.getInstance().createRoom(roomId, "", new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                LogUtils.showLogI("测试", "  创建音频房间 聊天室id" + roomId);
                joinAudioRoom(res, listener);

            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLog("测试", "创建音频房间失败， code = " + i + " , room id = " + roomId);
                joinAudioRoom(res, listener);

            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLog("测试", "创建音频房间失败 , e = " + throwable.getMessage());
                if (getActivity() instanceof AudioRoomAudienceActivity) {
                    joinAudioRoom(res, listener);
                }

            }
        });
    }

    protected void joinAudioRoom(EnterChatRoomResultData res, OnJoinAudioRoomListener listener) {
        joinAudioRoom("", res, listener);
    }

    /*
     *加入房间
     * */
    protected void joinAudioRoom(final String roomId, EnterChatRoomResultData results, OnJoinAudioRoomListener listener) {
        if (!isExist()) {
            return;
        }
        try {
            AudioService.getInstance().setAvChatParameters(getRtcParameters());
            AudioService.getInstance().setOnJoinRoomListener(new AudioService.OnJoinRoomListener() {
                @Override
                public void onSuccess(AVChatData data, boolean isOnlyForCache) {
                    LogUtils.showLogI("BaseAudioRoomFragment2", "测试加入聊天室 onSuccess:成功");

                    chatId = data.getChatId() + "";
                    listener.JoinAudioRoomComplete();
                    initObserver();
                    //查询当前的歌曲播放的状态
                    updateMusicDataView(MusicUtil.getSelectedMusicBean());
                    getChatRoomHomeownerData();
                    getMemberInformation(User.getAppUserId(), roomId);
                    getRoomManagerList();

                    if (!isOnlyForCache) {//非缓存时设置缓存的公屏消息
                        setCachePublicScreenMessage();

                    }


                }

                @Override
                public void onFailed(int code) {
                    LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室失败 code：" + code);
                    // 404 means the channel does not exist yet. Creating it leads back here
                    // through createAudioRoom, so every 404 triggers another create-then-join
                    // round.
                    if (404 == code) {//创建房间
                        createAudioRoom(roomId, results, listener);
                        return;
                    }
                    // Any other failure leaves the room and closes the screen. getActivity() may
                    // be null if the fragment has already detached.
                    AudioService.getInstance().levelRoom();
                    ToastUtils.show("加入聊天室失败,请重新加入");
                    getActivity().finish();
                }

                @Override
                public void onException(Throwable throwable) {
                    getActivity().finish();
                    LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室错误 onException ：" + throwable.getMessage());

                }


            }).intoRoom(String.valueOf(roomInfo.getNeteaseRoomId()), String.valueOf(roomInfo.getId()), roomInfo);

        } catch (Exception e) {
            // A synchronous error during setup releases resources and finishes the activity.
            LogUtils.showLog("BaseAudioRoomFragment2", "测试 加入聊天室异常 e ：" + e.getMessage());
            e.printStackTrace();
            release();
            getActivity().finish();
        }

    }


    public interface OnJoinAudioRoomListener {
        void JoinAudioRoomComplete();
    }


}
