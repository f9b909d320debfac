/*
 * Builds and sends two kinds of messages through the NIM SDK: peer-to-peer custom notifications
 * addressed to one account, and a gift message posted into a chat room. The notification methods
 * put a small JSON object into the notification content, using the shared key constants so a
 * receiver can read it back by the same names. The gift method copies a SendGiftBean field by
 * field into an AudioGiftAttachmentNew and wraps the caller's callback so that every outcome is
 * logged before being forwarded. All methods are static and keep no state, and results arrive only
 * through the supplied RequestCallback.
 */
package com.cn.obbedex.audioroom.utils;

import com.cn.obbedex.audioroom.attachment.AudioGiftAttachmentNew;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送点对点自定义通知
 */
public class P2PNotificationHelper {

    /**
     * Command codes written under COMMAND; a receiver has to compare against these same integers.
     */
    public static final int REQUEST_LINK = 1;
    public static final int REQUEST_GIFT = 2;
    public static final int CANCEL_LINK = 2;
    public static final int CANCEL_REQUEST_LINK = 3;
    public static final int KIT_ROOM = 4;
    public static final String COMMAND = "command";

    /**
     * JSON keys of the notification payload; sender and receiver must use these exact strings.
     */
    public static final String NICK = "nick";
    public static final String USERID = "userId";
    public static final String INDEX = "index";
    public static final String AVATAR = "avatar";
    public static final String ROOMID = "roomId";

    public static void requestLink(int index,String userId, String nick,String avatar,String roomId, RequestCallback<Void> callback) {
        // build a notification
        CustomNotification notification = new CustomNotification();
        // The notification goes to userId, and the same id is also written into the payload below.
        notification.setSessionId(userId);
        notification.setSessionType(SessionTypeEnum.P2P);

        try {
            JSONObject json = new JSONObject();
            json.put(COMMAND, KIT_ROOM);
            json.put(INDEX,index);
            json.put(NICK,nick);
            json.put(USERID,userId);
            json.put(AVATAR,avatar);
            json.put(ROOMID,roomId);
            // The content is set and sent only after every put succeeded, so a partly built
            // payload is never sent.
            notification.setContent(json.toString());
            // send notification to peer
            NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(callback);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error is passed to the caller's callback, so the caller gets onException
            // instead of no answer.
            callback.onException(e);
        }
    }


    //发送礼物消息至此聊天室
    public static void sendGiftNotification(ChatRoomService chatRoomService, SendGiftBean sendGiftBean, String id, RequestCallback<Void> callback) {
        AudioGiftAttachmentNew attachment = new AudioGiftAttachmentNew();

        attachment.setCount(sendGiftBean.getGiftCount());
        attachment.setRoomId(id);
        attachment.setGiftIcon(sendGiftBean.getGift_pic());
        attachment.setGiftId(sendGiftBean.getGift_id());
        attachment.setGiftName(sendGiftBean.getGift_name());
   // When the receiver list is null or empty, the array keeps its default length of one with a
   // null element, so the attachment always gets a non-empty array; for example, no receivers
   // gives [null] and two receivers give a two-element array.
   String[]        compents = new String[1];
        if (sendGiftBean.getReceiverIds()!=null&&sendGiftBean.getReceiverIds().size()>0){
            compents = sendGiftBean.getReceiverIds().toArray(new String[sendGiftBean.getReceiverIds().size()]);
        }
    // Names follow the same rule as ids and fall back to a one-element array holding null.
    String[]        usernames = new String[1];
        if (sendGiftBean.getReceiverNames()!=null&&sendGiftBean.getReceiverNames().size()>0){
            usernames = sendGiftBean.getReceiverNames().toArray(new String[sendGiftBean.getReceiverNames().size()]);
        }
        attachment.setReceiverIds(compents);
        attachment.setReceiverNames(usernames);

        attachment.setSenderId(sendGiftBean.getSenderId());
        attachment.setSenderAvater(sendGiftBean.getUser_pic());
        attachment.setSenderName(sendGiftBean.getUser_name());

        attachment.setInIcon(sendGiftBean.getInIcon());
        attachment.setPlayIcon(sendGiftBean.getPlayIcon());
        attachment.setGiftType(sendGiftBean.getGiftType());
        attachment.setFlag(sendGiftBean.getFlag());
        attachment.setIsPlay(sendGiftBean.getIsPlay());


        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;

        Gson gson = new Gson();
        // Serialized only for the log line below; the message itself carries the attachment
        // object.
        String toJson = gson.toJson(attachment);
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(id, attachment);
        LogUtils.showLogI("测试", "礼物 num=" + chatRoomMessage.getMsgType().getValue()+"  ::"+toJson);
        // Each outcome is logged, then passed unchanged to the caller's callback, including the
        // failure code in onFailed.
        chatRoomService.sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.showLogI("测试", "礼物 success");
                callback.onSuccess(aVoid);
            }

            @Override
            public void onFailed(int i) {
                LogUtils.showLogI("测试", "礼物 i=" + i);
                callback.onFailed(i);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtils.showLogI("测试", "礼物 throwable=" + throwable.getMessage());
                callback.onException(throwable);
            }
        });
    }
    //发送踢出房间通知
    public static void kitRoom(String roomId, String userId, RequestCallback<Void> callback) {
        // build a notification
        CustomNotification notification = new CustomNotification();
        // As in requestLink, the target account and the userId field in the payload are the same
        // value.
        notification.setSessionId(userId);
        notification.setSessionType(SessionTypeEnum.P2P);

        try {
            JSONObject json = new JSONObject();
            // Only the room id and user id travel with this command, so the receiver gets no nick,
            // avatar or index here.
            json.put(COMMAND, KIT_ROOM);
            json.put(ROOMID,roomId);
            json.put(USERID,userId);
            notification.setContent(json.toString());
            // send notification to peer
            NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(callback);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onException(e);
        }
    }
}
