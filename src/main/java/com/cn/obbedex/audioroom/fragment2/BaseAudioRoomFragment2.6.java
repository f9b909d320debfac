package com.cn.obbedex.audioroom.fragment2;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.adapter.QueueAdapter;
import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.audioroom.attachment.ExpressionAttachment;
import com.cn.obbedex.audioroom.attachment.RoomOwnerAttachment;
import com.cn.obbedex.audioroom.base.BaseAdapter;
import com.cn.obbedex.audioroom.fragment2.message.PublicScreenFragment;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.QueueMember;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.audio.BroadcastMessageBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.util.Entry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the audio-room screens: holds the seat grid, the room data and the public-screen
 * message list, and turns incoming chat-room messages into seat and screen updates.
 */
public abstract class BaseAudioRoomFragment2 extends BaseHttpFragment {

    protected RecyclerView rcyQueueRecyclerView;
    protected QueueAdapter queueAdapter;
    protected GridLayoutManager gridLayoutManagerQueue;
    protected ImageView ivSelfAudioSwitch;
    protected ImageView userAvatar;
    protected TextView userName;
    //房间相关信息
    protected AudioRoomData roomInfo;
    protected ChatRoomService chatRoomService;

    //头像声音大小
    ImageView rv_avatar_volume;

    public ImageView user_avater_status;

    PublicScreenFragment  publicScreenFragment;


    private LinearLayoutManager msgLayoutManager;

    private BaseAdapter.ItemClickListener<QueueInfo> itemClickListener = this::onQueueItemClick;
    private BaseAdapter.ItemClickListener<SimpleMessage> msgItemClickListener = this::onMessageItemClick;
    private BaseAdapter.ItemLongClickListener<QueueInfo> itemLongClickListener = this::onQueueItemLongClick;

    /**
     * Sorts an incoming chat-room message by attachment type first and then by message type. A
     * gift with a sender extension returns early. A room-owner or expression attachment falls
     * through to the extension checks below. Non-text messages stop after those checks, so only
     * plain text reaches the final text branch.
     */
    protected void messageInComing(ChatRoomMessage msg) {
        MsgAttachment attachment = msg.getAttachment();
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试 礼物消息" + msg.getMsgType().getValue());
        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();

        if (attachment instanceof AudioGiftAttachmentNew) {
            AudioGiftAttachmentNew audioGiftAttachment = (AudioGiftAttachmentNew) msg.getAttachment();
            if (audioGiftAttachment == null) {
                return;
            }
            SendGiftBean sendGiftBean = new SendGiftBean();
            if (null != audioGiftAttachment.getReceiverNames() && audioGiftAttachment.getReceiverNames().length > 0) {
                sendGiftBean.setReceiver(audioGiftAttachment.getReceiverNames()[0]);
            }
            sendGiftBean.setGift_id(audioGiftAttachment.getGiftId());
            sendGiftBean.setGift_name(audioGiftAttachment.getGiftName());
            sendGiftBean.setGift_pic(audioGiftAttachment.getGiftIcon());
            sendGiftBean.setUser_name(audioGiftAttachment.getSenderName());
            sendGiftBean.setOther_user_id(audioGiftAttachment.getSenderId());
            sendGiftBean.setUser_pic(audioGiftAttachment.getSenderAvater());
            sendGiftBean.setGiftCount(audioGiftAttachment.getCount());
            sendGiftBean.setInIcon(audioGiftAttachment.getInIcon());
            sendGiftBean.setPlayIcon(audioGiftAttachment.getPlayIcon());
            sendGiftBean.setGiftType(audioGiftAttachment.getGiftType());
            sendGiftBean.setFlag(audioGiftAttachment.getFlag());
            sendGiftBean.setSenderId(audioGiftAttachment.getSenderId());

            if (null != audioGiftAttachment.getReceiverIds() && audioGiftAttachment.getReceiverIds().length > 0) {
                sendGiftBean.setReceiverIds(new ArrayList<>(Arrays.asList(audioGiftAttachment.getReceiverIds())));
            }

            if (null != audioGiftAttachment.getReceiverNames() && audioGiftAttachment.getReceiverNames().length > 0) {
                sendGiftBean.setReceiverNames(new ArrayList<>(Arrays.asList(audioGiftAttachment.getReceiverNames())));
            }

            sendGiftBean.getReceiver();
            sendGiftBean.getGift_name();

            // Throws if the message has no chat-room extension. The gift branch only goes on when
            // the sender extension is present; without it nothing is posted, no gift animation
            // runs and control falls through to the checks below.
            Map<String, Object> sendExtension = extension.getSenderExtension();

            if (null != sendExtension) {

                if (sendGiftBean.getReceiverIds() != null && sendGiftBean.getReceiverIds().size() > 0) {
                    // Adds one public-screen line per receiver id, indexed in step with the
                    // receiver names. The names list must be at least as long as the ids, or
                    // get(i) throws.
                    for (int i = 0; i < sendGiftBean.getReceiverIds().size(); i++) {

                        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  礼物 ：名字：" + sendGiftBean.getReceiverNames().get(i));
                        String mName = sendGiftBean.getReceiverNames().get(i) + "," +
                                sendGiftBean.getGift_name();
                        // String.valueOf turns a missing key into the text "null" rather than a
                        // null reference, so the message fields see "null" for absent values.
                        String sex = String.valueOf(sendExtension.get("sex"));////性别
                        String age = String.valueOf(sendExtension.get("age"));////年龄
                        String level = String.valueOf(sendExtension.get("level")); //等级
                        String levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                        String levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                        String levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型

                        String rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                        SimpleMessage message = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(), msg.getFromAccount(), mName.trim(), sex, age, rechargeIcon);

                        message.setLevel(level);
                        message.setLevelColor(levelColor);
                        message.setLevelIcon(levelIcon);
                        message.setLevelStyle(levelStyle);
                        message.setGiftIcon(sendGiftBean.getGift_pic());
                        message.setGiftCount(sendGiftBean.getGiftCount());
                        message.setReceiverId(sendGiftBean.getReceiverIds().get(i));
                        // Appending is posted to the list's view so the adapter is only touched on
                        // that view's thread. The message is dropped if the public screen is not
                        // attached yet.
                        if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
                            publicScreenFragment.rcyChatMsgList.post(() -> {
                                publicScreenFragment.msgAdapter.appendItem(message);
                                scrollToBottom();
                            });
                    }
                }

                // With flag 1 both animation icons are cleared before the gift is handed on, so no
                // entry or play animation is shown for it.
                if (null != sendGiftBean.getFlag() && 1 == sendGiftBean.getFlag()) {
                    sendGiftBean.setInIcon(null);
                    sendGiftBean.setPlayIcon(null);
                }

                addGiftData(sendGiftBean);
                return;
            }

        } else if (attachment instanceof RoomOwnerAttachment) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  2");
            RoomOwnerAttachment roomOwnerAttachment = (RoomOwnerAttachment) msg.getAttachment();
            String neteaseRoomId = roomOwnerAttachment.getRoomId();
            // Only changes the owner-avatar status icon when the attachment's room id matches this
            // room's id compared as text. Throws if roomInfo is null.
            if (TextUtils.equals("" + roomInfo.getNeteaseRoomId(), neteaseRoomId)) {
                if (roomOwnerAttachment.getInvitingFlag() == 1) {
                    user_avater_status.setVisibility(View.VISIBLE);
                } else {
                    user_avater_status.setVisibility(View.GONE);
                }
            }
        } else if (attachment instanceof ExpressionAttachment) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  3");
            ExpressionAttachment expressionAttachment = (ExpressionAttachment) msg.getAttachment();
            if (expressionAttachment != null) {
                Map<String, Object> sendExtension = extension.getSenderExtension();

                String sex;
                String age;
                String levelColor;
                String levelIcon;
                String userName;
                String userAvater;
                String rechargeIcon;
                String level;
                String levelStyle;
                if (null != sendExtension) {
                    sex = String.valueOf(sendExtension.get("sex"));//性别
                    age = String.valueOf(sendExtension.get("age"));//年龄
                    userName = String.valueOf(sendExtension.get("name"));
                    userAvater = String.valueOf(sendExtension.get("avatar"));
                    level = String.valueOf(sendExtension.get("level")); //等级
                    levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                    levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                    levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型
                    rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                } else {
                    sex = null;//性别
                    age = null;//年龄
                    level = null; //等级
                    levelColor = null; //等级颜色
                    levelIcon = null; // 等级图片
                    userName = null;
                    userAvater = null;
                    rechargeIcon = null;
                    levelStyle = null;
                }
                String account = msg.getFromAccount();
                String msgType = expressionAttachment.getMyType();
                String msgUrl = expressionAttachment.getUrl();
                String linkUrl = expressionAttachment.getLinkUrl();
                String text = expressionAttachment.getText();
                String playNum = expressionAttachment.getPlayNum();
                String lastIcon = expressionAttachment.getLastIcon();
                // Only myType "1" is shown as an expression. Any other value is ignored without a
                // message.
                if ("1".equals(msgType)) {//表情信息
                    setExpressionData(sex, age, level, levelColor, levelIcon, levelStyle, account, userName, userAvater, msgType, msgUrl, linkUrl, text, playNum, rechargeIcon, lastIcon);

                }
            }
        }


        // A remote extension with type 1 is echoed on the public screen as the local user's own
        // line, using local profile fields rather than the sender's.
        if (msg.getRemoteExtension() != null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  4");
            // The cast throws if "type" is present but not an Integer.
            Integer type = (Integer) msg.getRemoteExtension().get("type");
            if (type != null && type == 1) {
                if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
                    publicScreenFragment.rcyChatMsgList.post(() -> {
                        publicScreenFragment.msgAdapter.appendItem(new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), msg.getContent().trim(), "" + User.getAppUserSex(), User.getAppUserAge(), User.getUserBean().getRechargeIcon()));
                        scrollToBottom();
                    });
            }
        }
        // Past this point only text messages are handled. Gifts and other attachments end here
        // whatever the branches above did.
        if (msg.getMsgType() != MsgTypeEnum.text) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  5");
            //其他类型消息（礼物、弹幕等）
            return;
        }

        // Text without a remote extension is shown as a chat line. Text with one was already
        // handled above, so it only scrolls.
        if (msg.getRemoteExtension() == null) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试  公屏消息  6");
            String content = msg.getContent();
            Map<String, Object> sendExtension = extension.getSenderExtension();
            String sex;
            String age;
            String levelColor;
            String levelIcon;
            String rechargeIcon;
            SimpleMessage simpleMessage;
            if (null != sendExtension) {
                sex = String.valueOf(sendExtension.get("sex"));//性别
                age = String.valueOf(sendExtension.get("age"));//年龄
                String level = String.valueOf(sendExtension.get("level")); //等级
                levelColor = String.valueOf(sendExtension.get("levelColor")); //等级颜色
                levelIcon = String.valueOf(sendExtension.get("levelIcon")); // 等级图片
                String levelStyle = String.valueOf(sendExtension.get("levelStyle")); //等级类型
                rechargeIcon = String.valueOf(sendExtension.get("rechargeIcon"));
                simpleMessage = new SimpleMessage(2, msg.getChatRoomMessageExtension().getSenderNick(), msg.getFromAccount(), content.trim(), sex, age, rechargeIcon);
                simpleMessage.setLevel(level);
                simpleMessage.setLevelColor(levelColor);
                simpleMessage.setLevelIcon(levelIcon);
                simpleMessage.setLevelStyle(levelStyle);
            } else {
                // Without a sender extension the text is shown as a broadcast line. This needs
                // getFromAccount to be a decimal long, or parseLong throws NumberFormatException.
                BroadcastMessageBean broadcastMessageBean = new BroadcastMessageBean(9, -1L, content.trim(), Long.parseLong(msg.getFromAccount()));
                simpleMessage = new SimpleMessage(4, msg.getFromAccount(), broadcastMessageBean);
            }
            if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null) {
                SimpleMessage finalSimpleMessage = simpleMessage;
                // Unlike the other posts this one goes through the seat grid's view.
                // rcyQueueRecyclerView must be set or it throws.
                rcyQueueRecyclerView.post(() -> {
                    publicScreenFragment.msgAdapter.appendItem(finalSimpleMessage);

                    // Only messages that carry a sender profile are also passed to
                    // moveAvatarMessageText.
                    if (null != sendExtension) {
                        moveAvatarMessageText(content, msg.getFromAccount());
                    }
                    scrollToBottom();
                });
            }
        } else {
            scrollToBottom();
        }


    }


    /**
     * 更新房间信息
     */
    protected void updateMicrophoneRoomInfo(boolean isOpen) {
        if (roomInfo != null && chatRoomService != null) {
            ChatRoomUpdateInfo chatRoomUpdateInfo = new ChatRoomUpdateInfo();
            Map<String, Object> updateExtension = new HashMap<>();
            if (isOpen) {
                updateExtension.put("anchorMute", 0);
            } else {
                updateExtension.put("anchorMute", 1);
            }
            LogUtils.showLogI("BaseAudioRoomFragment2", " 录制 startAudioRecord：房主 02  isOpenMicrophone：" + isOpen);

            chatRoomUpdateInfo.setExtension(updateExtension);
            // The same map is passed as both the room extension and the notification extension,
            // together with the notify flag true.
            chatRoomService.updateRoomInfo("" + roomInfo.getNeteaseRoomId(), chatRoomUpdateInfo, true, updateExtension);
        }
    }

    /**
     * Sets up the host header, the four-column seat grid and the public-screen greeting.
     * rcyQueueRecyclerView must be bound before this runs.
     */
    private void setupBaseViewInner() {
        if (this.roomInfo != null) {
            ImageUtils.loadCircleImage(this, roomInfo.getUserAvatar(), userAvatar);
            if (null != this.userName) {
                this.userName.post(() -> this.userName.setText(roomInfo.getUserName()));
            }
        }
        // With four columns the eight seats built in initQueue fill two rows.
        gridLayoutManagerQueue = new GridLayoutManager(getContext(), 4);
        rcyQueueRecyclerView.setLayoutManager(gridLayoutManagerQueue);
        queueAdapter = new QueueAdapter(null, BaseAudioRoomFragment2.this, rcyQueueRecyclerView);
        rcyQueueRecyclerView.setAdapter(queueAdapter);
        queueAdapter.setItemClickListener(itemClickListener);
        queueAdapter.setItemLongClickListener(itemLongClickListener);


        msgLayoutManager = new LinearLayoutManager(getContext());
        if(publicScreenFragment!=null&& publicScreenFragment.msgAdapter!=null)
            publicScreenFragment.msgAdapter.setItemClickListener(msgItemClickListener);
        // Unlike the host header above, this reads roomInfo without a null check, so it throws
        // when roomInfo is null.
        SimpleMessage greeting = new SimpleMessage(1, User.getAppUserName(), User.getAppUserId(), roomInfo.getGreeting(), "" + User.getAppUserSex(), User.getAppUserAge(), User.getUserBean().getRechargeIcon());
        greeting.setClolor(R.color.coming_color);
        if(publicScreenFragment!=null&& publicScreenFragment.rcyChatMsgList!=null&& publicScreenFragment.msgAdapter!=null)
            publicScreenFragment.rcyChatMsgList.post(() -> {
                publicScreenFragment.msgAdapter.appendItem(greeting);
                scrollToBottom();
            });
    }

    /**
     * Throws if publicScreenFragment has not been set. Callers inside posted blocks have already
     * checked it.
     */
    protected void scrollToBottom(){
        publicScreenFragment.scrollToBottom();
    }

    /**
     * Shows the host's volume ring while the host's volume, keyed by the host user id as text, is
     * above 0. A missing key counts as 0, which hides the ring.
     */
    private void setHomeownerVolume(Map<String, Integer> map) {
        if (!isExist()) return;
        if (roomInfo != null) {
            Integer integer = map.get(String.valueOf(roomInfo.getUserId()));
            int volume = integer != null ? integer : 0;
            if (volume > 0) {
                if (isExist()) {
                    rv_avatar_volume.setVisibility(View.VISIBLE);
                }
            } else {
                rv_avatar_volume.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * 队列：移除队列用户
     *
     * @param info 队列信息
     */
    protected void removeQueue(QueueInfo info) {
        if (info == null) {
            return;
        }
        if (info.getStatus() == 7 || info.getStatus() == 5) {
            info.setStatus(4);
        } else {
            info.setStatus(0);
        }
        info.setReason(3);
        info.setQueueMember(null);
        LogUtils.showLogI("BaseAudioRoomFragment2", "测试  removeQueue:" + info.toString());
        chatRoomService.updateQueue("" + roomInfo.getNeteaseRoomId(), info.getKey(), info.toString()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!isExist()) {
                    return;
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
     * Rebuilds all eight seats from queue entries and sets the local user's mic button. Entries
     * are used only if the key starts with "queue_" and the value is non-empty. Seats with no
     * entry stay empty. A null list shows eight empty seats without touching the mic button.
     */
    protected void initQueue(List<Entry<String, String>> queueMap) {
        if (!isExist()) {
            return;
        }
        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        boolean isSend = false;
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }
        if (queueMap == null) {
            if (rcyQueueRecyclerView != null && queueAdapter != null) {
                rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
            }
            return;
        }
        for (Entry<String, String> entry : queueMap) {
            LogUtils.showLogI("BaseAudioRoomFragment2", "测试队列 " + JsonUtils.toJson(entry));
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            // An index outside 0 to 7 is not placed in a seat, but its member is still checked for
            // the local user below.
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
            QueueMember queueMember = queueInfo.getQueueMember();
            if (queueMember != null) {
                if (TextUtils.equals(User.getAppUserId(), queueMember.getAccount())) {
                    isSend = true;
                }
            }
        }
        // When the local user sits in any seat the mic button gets its seated image. Otherwise the
        // button changes only for non-hosts and leaves the host's image untouched.
        if (isSend) {
            Glide.with(this).load(R.mipmap.ic_bootom_colese_mic).into(ivSelfAudioSwitch);
        } else {
            if (roomInfo == null || !TextUtils.equals(User.getAppUserId(), String.valueOf(roomInfo.getUserId()))) {
                Glide.with(this).load(R.mipmap.rectangle).into(ivSelfAudioSwitch);
            }
        }
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
        }
    }

    /**
     * 初始化队列
     *
     */
    protected void initQueue2(List<Entry<String, String>> queueMap) {

        if (queueAdapter == null) {
            return;
        }
        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }
        if (queueMap == null) {
            if (rcyQueueRecyclerView != null && queueAdapter != null) {
                rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
            }
            return;
        }
        for (Entry<String, String> entry : queueMap) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
        }
        if (rcyQueueRecyclerView != null && queueAdapter != null) {
            rcyQueueRecyclerView.post(() -> queueAdapter.setItems(queueInfoList));
        }

    }

    /**
     * Builds the eight seats the same way but returns them instead of showing them. A null
     * queueMap throws here, unlike the two methods above.
     */
    protected ArrayList<QueueInfo> initQueueList(List<Entry<String, String>> queueMap) {

        ArrayList<QueueInfo> queueInfoList = new ArrayList();
        for (int i = 0; i < 8; i++) {
            QueueInfo info = new QueueInfo();
            info.setIndex(i);
            queueInfoList.add(info);
        }


        for (Entry<String, String> entry : queueMap) {
            String key = entry.key;
            String value = entry.value;
            if (TextUtils.isEmpty(key) || !key.startsWith("queue_") || TextUtils.isEmpty(value)) {
                continue;
            }
            QueueInfo queueInfo = new QueueInfo(value);
            if (queueInfo.getIndex() >= 0 && queueInfo.getIndex() < queueInfoList.size()) {
                queueInfoList.set(queueInfo.getIndex(), queueInfo);
            }
        }
        return queueInfoList;
    }

    /**
     * After entering the room, only the queue is fetched. Seats reach the screen once that fetch
     * returns.
     */
    protected void enterRoomSuccess(EnterChatRoomResultData result) {
        fetchQueue();

    }
}
