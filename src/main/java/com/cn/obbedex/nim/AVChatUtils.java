/*
 * Sends one-to-one voice call signalling as P2P custom notifications whose JSON uses the same keys
 * that AVChatProfile reads on the other side. An invite is sent once the call room exists, and the
 * hang-up and connect messages follow as the call changes state. A static iscreate guard blocks a
 * second outgoing call while a room is being created. A single static Ringtone handles ringing.
 */
package com.cn.obbedex.nim;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.cn.obbedex.activity.AVChatActiviity;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一对一语音通话：发起呼叫、通过云信自定义通知发送呼叫信令、响铃
 * 信令内容的字段名与推送 payload 一致（room/account/callName/callAvater/notificationtime），
 * 由 AVChatProfile 接收处理
 */
public class AVChatUtils {

    private static final String TAG = "AVChatUtils";

    public static final String KEY_TYPE = "avchatType";
    public static final String KEY_ROOM = "room";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_CALL_NAME = "callName";
    public static final String KEY_CALL_AVATER = "callAvater";
    public static final String KEY_NOTIFICATION_TIME = "notificationtime";

    // 主叫取消呼叫
    public static final int TYPE_CALLER_CANCEL = 10;
    // 被叫拒接
    public static final int TYPE_CALLEE_REJECT = 11;
    // 被叫已接听并进入房间
    public static final int TYPE_CALLEE_ACCEPT = 12;
    // 主叫创建房间成功，邀请被叫
    public static final int TYPE_INVITE = 13;
    // 超时无人接听
    public static final int TYPE_TIMEOUT = 14;
    // 主叫已进入房间，通话开始
    public static final int TYPE_CALLER_JOINED = 16;

    // 1：可以发起新的呼叫；0：正在创建通话房间
    private static int iscreate = 1;

    private static Ringtone ringtone;

    public static void setIscreate(int create) {
        iscreate = create;
    }

    /**
     * 向 account 发起语音通话；上一次呼叫的房间还在创建中时忽略
     */
    public static void CallAvchat(Activity activity, String account, String callName, String callAvater) {
        // Once a call starts, every later CallAvchat is ignored until someone calls
        // setIscreate(1).
        if (iscreate == 0) {
            return;
        }
        iscreate = 0;
        AVChatActiviity.startActivity(activity, false, null, account, callName, callAvater);
    }

    /**
     * 房间创建成功后邀请被叫，附带主叫（自己）的资料
     */
    public static void onCreateRoomSuccess(String roomName, String account, String userId, String userName, String userAvatar) {
        JSONObject content = new JSONObject();
        try {
            // KEY_ACCOUNT carries the sender's own id, not the receiver's, so the callee knows
            // whom to answer. The time is sent as a string of epoch milliseconds.
            content.put(KEY_TYPE, TYPE_INVITE);
            content.put(KEY_ROOM, roomName);
            content.put(KEY_ACCOUNT, userId);
            content.put(KEY_CALL_NAME, userName);
            content.put(KEY_CALL_AVATER, userAvatar);
            content.put(KEY_NOTIFICATION_TIME, String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(account, content);
    }

    /**
     * 挂断类信令：type 为 10 主叫取消、11 拒接、14 超时
     */
    public static void onSendcallhangup(int type, String account, String userId, String roomId) {
        JSONObject content = new JSONObject();
        try {
            // The type goes into the message unchanged, so the caller picks the meaning, such as
            // 10, 11 or 14.
            content.put(KEY_TYPE, type);
            content.put(KEY_ROOM, roomId);
            content.put(KEY_ACCOUNT, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(account, content);
    }

    /**
     * 接通类信令：type 为 12 被叫已接听、16 主叫已进入房间
     */
    public static void oncallSuccess(String account, int type, String roomId) {
        JSONObject content = new JSONObject();
        try {
            // Only type and room are sent here, so the receiver has no account field in this
            // message.
            content.put(KEY_TYPE, type);
            content.put(KEY_ROOM, roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(account, content);
    }

    private static void send(String account, JSONObject content) {
        CustomNotification notification = new CustomNotification();
        // The session id is the receiving account, so the notification goes only to that user.
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        LogUtils.showLogI(TAG, "发送通话信令：" + content);
    }

    /**
     * 响铃：主叫播放提示音，被叫播放来电铃声，循环到 stopMusic
     */
    public static void playMusic(Context context, boolean caller) {
        // Stopping first keeps at most one ringtone playing. If no default sound exists, the call
        // returns silent after that stop.
        stopMusic();
        Uri uri = RingtoneManager.getDefaultUri(caller ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            return;
        }
        // The application context keeps the static ringtone from holding on to an Activity.
        ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (ringtone != null) {
            // The ring stream makes the volume follow the ringer setting for both caller and
            // callee.
            ringtone.setStreamType(AudioManager.STREAM_RING);
            ringtone.setLooping(true);
            ringtone.play();
        }
    }

    public static void stopMusic() {
        if (ringtone != null) {
            ringtone.stop();
            // Clearing the field makes repeated calls harmless.
            ringtone = null;
        }
    }
}
