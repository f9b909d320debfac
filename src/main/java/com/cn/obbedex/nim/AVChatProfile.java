/*
 * Listens for peer-to-peer custom notifications from the NIM SDK, parses their JSON content and
 * sends it down one of two paths. Call signalling, keyed by AVChatUtils.KEY_TYPE, either opens the
 * incoming-call screen or becomes EventBus events. A system notice calls the shared showTest
 * listener and posts an event. The observer only works between registerObserver(true) and
 * registerObserver(false) on the shared instance. levelUpdate is a separate static entry that
 * stores level fields from a notification and broadcasts LEVEL_UPDATE.
 */
package com.cn.obbedex.nim;

import android.text.TextUtils;

import com.cn.obbedex.activity.AVChatActiviity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.bean.UserData;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.LogUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 点对点自定义通知的接收：语音通话信令（见 AVChatUtils）、系统消息提醒，
 * 以及房间内角色（等级）更新
 */
public class AVChatProfile {

    private static final String TAG = "AVChatProfile";

    // 系统消息提醒的内容字段
    public static final String KEY_SYSTEM_NOTICE = "systemNotice";

    // 等级更新中的升级文案字段
    public static final String KEY_UPGRADE_TEXT = "upgradeText";

    private static AVChatProfile instance;

    // 收到系统消息时的回调（消息页显示红点），对所有实例共用
    private static showTest showTestListener;

    // 是否正在通话中
    private boolean isTeamAVChatting = false;

    public static synchronized AVChatProfile sharedInstance() {
        if (instance == null) {
            instance = new AVChatProfile();
        }
        return instance;
    }

    public void setTeamAVChatting(boolean chatting) {
        isTeamAVChatting = chatting;
    }

    public void registerObserver(boolean register) {
        // The same observer object is passed on every call, which lets a false call remove exactly
        // what a true call added.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    public void setOnCommitClickListener(showTest listener) {
        // The listener is static, so setting it on any instance replaces the one earlier listener
        // for all of them.
        showTestListener = listener;
    }

    /**
     * This is a final field of the singleton, so registering and unregistering always refer to one
     * object.
     */
    private final Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Team, chat-room and other non-P2P notifications, and those with empty content, are
            // dropped before any parsing.
            if (notification.getSessionType() != SessionTypeEnum.P2P || TextUtils.isEmpty(notification.getContent())) {
                return;
            }
            try {
                JSONObject content = new JSONObject(notification.getContent());
                // Call signalling is checked first, so content that carries both keys is handled
                // only as a call. The catch below also covers exceptions thrown by the handlers
                // themselves, not just bad JSON.
                if (content.has(AVChatUtils.KEY_TYPE)) {
                    onAVChatNotification(content);
                } else if (content.has(KEY_SYSTEM_NOTICE)) {
                    onSystemNotice(content.getString(KEY_SYSTEM_NOTICE));
                }
            } catch (Exception e) {
                LogUtils.showLogI(TAG, "自定义通知解析失败：" + notification.getContent());
            }
        }
    };

    private void onAVChatNotification(JSONObject content) {
        // A type value that isn't a number gives 0 here, which falls to the default branch and is
        // ignored.
        int type = content.optInt(AVChatUtils.KEY_TYPE);
        String roomId = content.optString(AVChatUtils.KEY_ROOM);
        String account = content.optString(AVChatUtils.KEY_ACCOUNT);
        LogUtils.showLogI(TAG, "收到通话信令：" + content);
        switch (type) {
            case AVChatUtils.TYPE_INVITE:
                // The invite's account field holds the caller's id, as written by
                // AVChatUtils.onCreateRoomSuccess. The automatic rejection is therefore sent back
                // to the caller, with this user's id and the same room. No event is posted and no
                // screen opens.
                if (isTeamAVChatting) {
                    // 通话中，直接回复拒接
                    AVChatUtils.onSendcallhangup(AVChatUtils.TYPE_CALLEE_REJECT, account, User.getAppUserId(), roomId);
                    return;
                }
                EventBus.getDefault().post(new MessageEvent(EventConstants.RECEIVED_CALL, 0));
                // The application context is used because this runs from an SDK callback with no
                // activity at hand.
                AVChatActiviity.startActivity(App.getInstance(), true, roomId, account,
                        content.optString(AVChatUtils.KEY_CALL_NAME), content.optString(AVChatUtils.KEY_CALL_AVATER));
                break;
            case AVChatUtils.TYPE_CALLER_CANCEL:
                EventBus.getDefault().post(new MessageEvent(EventConstants.VIDEO, EventConstants.CALL_HANG_UP_NOTICE, roomId));
                break;
            case AVChatUtils.TYPE_CALLEE_REJECT:
                EventBus.getDefault().post(new MessageEvent(EventConstants.VIDEO, EventConstants.RECEIVED_CALL_HANG_UP_NOTICE, roomId));
                break;
            case AVChatUtils.TYPE_CALLEE_ACCEPT:
                EventBus.getDefault().post(new MessageEvent(EventConstants.VIDEO, EventConstants.RECEIVED_CALL_NOTICE, roomId));
                break;
            case AVChatUtils.TYPE_TIMEOUT:
                EventBus.getDefault().post(new MessageEvent(EventConstants.VIDEO, EventConstants.OVERTIME_CALL_NOTICE, roomId));
                break;
            // Type 16, caller joined, and any unknown type are not acted on here.
            default:
                break;
        }
    }

    private void onSystemNotice(String text) {
        if (showTestListener != null) {
            showTestListener.Test();
        }
        // The event is posted whether or not a listener is set.
        EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.OVERTIME_SYSTEM_NOTICE, text));
    }

    /**
     * 房间聊天室角色信息更新（bizType 3）：保存新的等级信息并通知各页面
     */
    public static void levelUpdate(CustomNotification notification) {
        try {
            // A missing command or body throws here, so nothing is saved and no event is sent.
            JSONObject body = new JSONObject(notification.getContent()).getJSONObject("command").getJSONObject("body");
            if (body.has(UserData.USER_LEVEL)) {
                // Each field is saved only if present. If a later field fails to parse, the
                // earlier ones stay saved but the event below is skipped.
                User.putUserLevel(body.getInt(UserData.USER_LEVEL));
            }
            if (body.has(UserData.USER_LEVEL_COLOR)) {
                User.putUserLevelColor(body.getString(UserData.USER_LEVEL_COLOR));
            }
            if (body.has(UserData.USER_LEVEL_ICON)) {
                User.putUserLevelIcon(body.getString(UserData.USER_LEVEL_ICON));
            }
            if (body.has(UserData.USER_LEVEL_STYLE)) {
                User.putUserLevelStyle(body.getString(UserData.USER_LEVEL_STYLE));
            }
            if (body.has(KEY_UPGRADE_TEXT)) {
                User.putUpgradeText(body.getString(KEY_UPGRADE_TEXT));
            }
            // The event is posted once a body exists, even if it held none of the level fields.
            EventBus.getDefault().post(new MessageEvent(EventConstants.LEVEL_UPDATE, 0));
        } catch (Exception e) {
            LogUtils.showLogI(TAG, "等级更新解析失败：" + notification.getContent());
        }
    }

    public interface showTest {
        void Test();
    }
}
