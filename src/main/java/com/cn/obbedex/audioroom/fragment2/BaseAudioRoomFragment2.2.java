package com.cn.obbedex.audioroom.fragment2;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {
    protected boolean isCloseVoice = false;
    protected AudioRoomData roomInfo;
    public String roomId;
    PublicScreenFragment publicScreenFragment;
    protected long[] managerList = new long[0];
    OnUpdateListener updateListener;
    private RelativeLayout baseAudioView;
    WeakReference<BaseAudioRoomFragment2> mBaseAudioRoomFragment2;
    boolean isMuted = false;
    public boolean isQueueUpOrDown = false;
    /**
     * 聊天室消息观察者
     */
    private Observer<List<ChatRoomMessage>> messageObserver =
            new Observer<List<ChatRoomMessage>>() {
                @Override
                public void onEvent(List<ChatRoomMessage> messages) {
                    LogUtils.showLogI("测试", "测试消息 聊天室消息观察者 0");
                    if (messages != null) {
                        LogUtils.showLogI("测试", "测试消息 聊天室消息观察者：" + messages.size());
                    }
                    if (messages == null || messages.isEmpty() || roomInfo == null || !isExist()) {
                        return;
                    }
                    StringBuffer msg = new StringBuffer();

                    for (ChatRoomMessage message : messages) {
                        if (message.getSessionType() == SessionTypeEnum.ChatRoom && TextUtils.equals(message.getSessionId(), roomInfo.getNeteaseRoomId() + "")) {
                            boolean update = true;
                            if (message != null) {
                                LogUtils.showLogI("测试", "测试  聊天室消息类型 扩展:" + message.getRemoteExtension());
                                if (message.getRemoteExtension() != null) {
                                    // type 321 carries the updated manager id list
                                    Integer status = (Integer) message.getRemoteExtension().get("type");
                                    if (status != null && status == 321) {
                                        managerList = new long[0];
                                        if (message.getRemoteExtension().get("ext") != null) {
                                            String tmp = String.valueOf(message.getRemoteExtension().get("ext"));
                                            if (tmp != null && tmp.length() > 2) {
                                                tmp = tmp.substring(1, tmp.length() - 1);
                                                tmp = tmp.trim();
                                                String[] temp = tmp.split(", ");
                                                managerList = new long[temp.length];
                                                for (int n = 0; n < temp.length; n++) {
                                                    managerList[n] = Long.parseLong(temp[n]);
                                                }
                                            }
                                        }
                                        setManagerView();
                                        return;
                                    }
                                }
                            }
                            if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                                NotificationType type = attachment.getType();
                                LogUtils.showLogI("测试", "测试  聊天室消息类型 type:" + type);
                                switch (type) {
                                    case ChatRoomMemberIn:
                                        ChatRoomRoomMemberInAttachment memberInAttachment = (ChatRoomRoomMemberInAttachment) message.getAttachment();
                                        msg.append("成员进入聊天室：nick =  ").append(memberInAttachment.getOperatorNick()).append(", account = ").append(memberInAttachment.getOperator());
                                        LogUtils.showLogI("测试", "聊天室:" + msg);
                                        memberIn(memberInAttachment, message);
                                        //刷新用户列表页面
                                        EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_USER_LIST, EventConstants.REFRESH));
                                        try {
                                            if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null && mBaseAudioRoomFragment2.get().baseAudioView != null) {
                                                mBaseAudioRoomFragment2.get().baseAudioView.postDelayed(() -> {
                                                    try {
                                                        if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                                                            LogUtils.showLogI("测试", "测试 扬声器 加入：" + AVChatManager.getInstance().isAllRemoteAudioMuted());
                                                            AVChatManager.getInstance().muteAllRemoteAudio(mBaseAudioRoomFragment2.get().isCloseVoice);
                                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音2  isCloseVoice：" + mBaseAudioRoomFragment2.get().isCloseVoice);
                                                        }
                                                    } catch (Exception e) {
                                                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音 2");
                                                        e.printStackTrace();
                                                    }
                                                }, 1000L);
                                            }
                                        } catch (Exception e) {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音  未查到用户ID");
                                            e.printStackTrace();
                                        }
                                        break;
                                    case ChatRoomMemberExit:
                                        ChatRoomQueueChangeAttachment memberExitAttachment = (ChatRoomQueueChangeAttachment) message.getAttachment();
                                        msg.append("成员退出聊天室：nick = ").append(memberExitAttachment.getOperatorNick()).append(",  account = ").append(memberExitAttachment.getOperator());
                                        LogUtils.showLog("测试", "聊天室:" + msg);
                                        memberExit(memberExitAttachment);
                                        fetchQueue2();//更新麦位状态
                                        AudioService.getInstance().removeJoinUserMap(memberExitAttachment.getOperator());//移除加入房间列表用户
                                        break;
                                    case ChatRoomMemberTempMuteAdd:
                                        ChatRoomTempMuteAddAttachment muteAddAttachment = (ChatRoomTempMuteAddAttachment) message.getAttachment();
                                        List<String> tempMuteList = muteAddAttachment.getTargets();
                                        if (User.getAppUserId() != null && User.getAppUserId().equals(tempMuteList.get(0))) {
                                            memberMuteAdd(muteAddAttachment);
                                            beMutedText2();
                                            ToastUtils.show("您已被禁言三分钟");
                                            setTemporarySilenceCountdown(180L, User.getAppUserId(), roomId);
                                            meMute();
                                        }
                                        break;
                                    //禁言 解除
                                    case ChatRoomMemberTempMuteRemove:
                                        LogUtils.showLogI("BaseAudioRoomFragment2", "主动解除禁言");
                                        ChatRoomTempMuteRemoveAttachment muteRemoveAttachment = (ChatRoomTempMuteRemoveAttachment) message.getAttachment();
                                        List<String> remove2Nicks = muteRemoveAttachment.getTargetNicks();
                                        if (User.getAppUserId() != null && User.getAppUserName().equals(remove2Nicks.get(0))) {
                                            RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                                @Override
                                                public void onSuccess(List<ChatRoomMember> param) {
                                                    if (!isExist()) {
                                                        return;
                                                    }
                                                    if (param != null) {
                                                        if (param.size() > 0) {
                                                            ChatRoomMember chatRoomMember = param.get(0);
                                                            if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
                                                                cancelMute();
                                                            }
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
                                            memberMuteRemove(muteRemoveAttachment);
                                        }
                                        break;
                                    case ChatRoomQueueChange:
                                        ChatRoomQueueChangeAttachment queueChangeAttachment = (ChatRoomQueueChangeAttachment) message.getAttachment();
                                        msg.append("队列变更：type = ").append(queueChangeAttachment.getChatRoomQueueChangeType()).append(", key = ").append(queueChangeAttachment.getKey()).append(", value = ").append(queueChangeAttachment.getContent());
                                        LogUtils.showLogI("测试", "测试 队列变更：" + msg);
                                        isQueueUpOrDown = false;
                                        onQueueChange(queueChangeAttachment);
                                        try {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音 变更  isCloseVoice：" + isCloseVoice);
                                            if (AVChatManager.getInstance() != null && mBaseAudioRoomFragment2 != null && mBaseAudioRoomFragment2.get() != null) {
                                                AVChatManager.getInstance().muteAllRemoteAudio(mBaseAudioRoomFragment2.get().isCloseVoice);
                                            }
                                        } catch (Exception e) {
                                            LogUtils.showLogI("BaseAudioRoomFragment2", "测试 新人加入是否关闭聊天室声音  变更 失败 ");
                                            e.printStackTrace();
                                        }
                                        break;
                                    case ChatRoomQueueBatchChange:
                                        LogUtils.showLogI("测试", "测试 队列批量变更");
                                        ChatRoomPartClearAttachment batchChangeAttachment = (ChatRoomPartClearAttachment) message.getAttachment();
                                        msg.append("队列批量变更：").append(batchChangeAttachment.getChatRoomQueueChangeType());
                                        for (String key : batchChangeAttachment.getContentMap().keySet()) {
                                            msg.append("key = " + key + ", value= " + batchChangeAttachment.getContentMap().get(key));
                                            msg.append(" ");
                                        }
                                        LogUtils.showLogI("测试", "测试 队列变更：" + msg);
                                        break;
                                    case ChatRoomRoomMuted:
                                        beMutedText();
                                        break;
                                    case ChatRoomRoomDeMuted:
                                        RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                            @Override
                                            public void onSuccess(List<ChatRoomMember> param) {
                                                if (!isExist()) {
                                                    return;
                                                }
                                                ChatRoomMember chatRoomMember = param.get(0);
                                                if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
                                                    cancelMute();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int code) {

                                            }

                                            @Override
                                            public void onException(Throwable exception) {

                                            }
                                        });
                                        break;
                                    case ChatRoomMemberMuteAdd:
                                        ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                                        if (User.getAppUserId() != null && User.getAppUserId().equals(chatRoomNotificationAttachment.getTargets().get(0))) {
                                            ToastUtils.show("您已被静音");
                                        }
                                        StringBuffer targetNicksBuffer = new StringBuffer();
                                        if (chatRoomNotificationAttachment != null && chatRoomNotificationAttachment.getTargetNicks() != null) {
                                            for (int i = 0; i < chatRoomNotificationAttachment.getTargetNicks().size(); i++) {
                                                if (i == 0) {
                                                    targetNicksBuffer.append(chatRoomNotificationAttachment.getTargetNicks().get(i));
                                                } else {
                                                    targetNicksBuffer.append("," + chatRoomNotificationAttachment.getTargetNicks().get(i));
                                                }

                                            }
                                        }
                                        String text = targetNicksBuffer + " 被静音";
                                        if (publicScreenFragment != null && publicScreenFragment.rcyChatMsgList != null && publicScreenFragment.msgAdapter != null) {
                                            publicScreenFragment.rcyChatMsgList.post(() -> {
                                                publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), text.trim(), User.getAppUserSex() + "", User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                                                scrollToBottom();
                                            });
                                        }
                                        scrollToBottom();
                                        break;
                                    case ChatRoomMemberMuteRemove:
                                        ChatRoomNotificationAttachment chatRoomNotificationAttachment1 = (ChatRoomNotificationAttachment) message.getAttachment();
                                        if (User.getAppUserId() != null && User.getAppUserName().equals(chatRoomNotificationAttachment1.getTargetNicks().get(0))) {
                                            RoomMemberCache.getInstance().fetchMember(roomInfo.getNeteaseRoomId() + "", User.getAppUserId(), new RequestCallback<List<ChatRoomMember>>() {
                                                @Override
                                                public void onSuccess(List<ChatRoomMember> param) {
                                                    if (!isExist()) {
                                                        return;
                                                    }
                                                    ChatRoomMember chatRoomMember = param.get(0);
                                                    if (!chatRoomMember.isTempMuted() && !chatRoomMember.isMuted()) {
                                                        cancelMute();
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
                                        break;
                                    case ChatRoomMemberKicked:
                                        //刷新用户列表页面
                                        EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_USER_LIST, EventConstants.REFRESH));
                                        break;
                                    case ChatRoomInfoUpdated:
                                        if (((ChatRoomNotificationAttachment) message.getAttachment()).getExtension() == null) {
                                            LogUtils.showLogI("测试", "测试 ChatRoomInfoUpdated：空");
                                            return;
                                        }
                                        LogUtils.showLogI("测试", "测试 ChatRoomInfoUpdated：" + ((ChatRoomNotificationAttachment) message.getAttachment()).getExtension().toString());
                                        for (Map.Entry<String, Object> objectEntry : ((ChatRoomNotificationAttachment) message.getAttachment()).getExtension().entrySet()) {
                                            if (objectEntry.getKey().equals("audio_theme") && !TextUtils.isEmpty(String.valueOf(objectEntry.getValue()))) {
                                                updateListener.updateRoomView();
                                            }
                                        }
                                        break;
                                    case ChatRoomMyRoomRoleUpdated:
                                        if (((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension() == null) {
                                            LogUtils.showLogI("测试", "测试 ChatRoomMyRoomRoleUpdated：空");
                                            return;
                                        }
                                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  ChatRoomMyRoomRoleUpdated1:" + message.getSessionId() + "  id2:" + message.getFromAccount());
                                        //排除房主操作
                                        if (roomInfo == null || !String.valueOf(roomInfo.getUserId()).equals(message.getFromAccount())) {
                                            if (!TextUtils.isEmpty(User.getAppUserId()) && TextUtils.equals(User.getAppUserId(), message.getFromAccount())) {
                                                for (Map.Entry<String, Object> objectEntry : ((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension().entrySet()) {
                                                    if (objectEntry.getKey().equals("userPrizeInfoEntity")) {
                                                        String tmp = String.valueOf(objectEntry.getValue());
                                                        RoomThemeBean roomThemeBean;
                                                        if (!TextUtils.isEmpty(tmp)) {
                                                            roomThemeBean = GsonUtil.parseJsonToBean(tmp, RoomThemeBean.class);
                                                        } else {
                                                            roomThemeBean = new RoomThemeBean();
                                                        }
                                                        updateAvatarFrame(roomThemeBean);
                                                        update = false;
                                                    }
                                                }
                                            }
                                        } else {
                                            for (Map.Entry<String, Object> objectEntry : ((ChatRoomQueueChangeAttachment) message.getAttachment()).getExtension().entrySet()) {

                                                if (objectEntry.getKey().equals("userPrizeInfoEntity")) {
                                                    String tmp = String.valueOf(objectEntry.getValue());
                                                    RoomThemeBean roomThemeBean;
                                                    if (!TextUtils.isEmpty(tmp)) {
                                                        roomThemeBean = GsonUtil.parseJsonToBean(tmp, RoomThemeBean.class);
                                                    } else {
                                                        roomThemeBean = new RoomThemeBean();
                                                    }
                                                    updateAvatarFrameRoom(roomThemeBean);
                                                    update = false;
                                                } else if (objectEntry.getKey().equals("mike")) {
                                                    int mike = (Integer) objectEntry.getValue();
                                                    updateMike(mike);
                                                    update = false;
                                                }
                                            }
                                        }
                                        // nothing handled above: clear the avatar frame
                                        if (update) {
                                            if (roomInfo != null && String.valueOf(roomInfo.getUserId()).equals(message.getFromAccount())) {
                                                updateAvatarFrameRoom(null);
                                            } else {
                                                if (!TextUtils.isEmpty(User.getAppUserId()) && TextUtils.equals(User.getAppUserId(), message.getFromAccount())) {
                                                    updateAvatarFrameClear(message.getFromAccount());
                                                }
                                            }
                                        }
                                        break;

                                }
                            } else {
                                messageInComing(message);
                            }
                        }
                    }

                    if (msg.length() > 0) {
                        LogUtils.showLogI("BaseAudioRoomFragment2", msg.toString());
                    }
                }
            };

}
