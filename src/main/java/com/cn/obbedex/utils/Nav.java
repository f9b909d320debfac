/*
 * Builds the intents for the room, login, call and e-mail screens and starts them through one
 * helper. Room screens get the room id under BaseAudioRoomActivity2.ROOM_ID_KEY. The call screen
 * is handed to AVChatActiviity.startActivity with all arguments passed through unchanged.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cn.obbedex.activity.AVChatActiviity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.newui.BaseAudioRoomActivity2;

/**
 * Screen navigation used from lists, adapters and notifications. Callers may pass an
 * application context, so FLAG_ACTIVITY_NEW_TASK is added whenever the context is not an
 * Activity.
 */
public class Nav {

    //观众进房
    public static void startAudienceActivity(Context context, String roomId) {
        Intent intent = new Intent(context, AudioRoomAudienceActivity.class);
        // roomId is passed exactly as given, null included.
        intent.putExtra(BaseAudioRoomActivity2.ROOM_ID_KEY, roomId);
        start(context, intent);
    }

    //房主进房
    public static void startAudioLiveActivity(Context context, String roomId) {
        Intent intent = new Intent(context, AudioRoomAudioLiveActivity.class);
        intent.putExtra(BaseAudioRoomActivity2.ROOM_ID_KEY, roomId);
        start(context, intent);
    }

    public static void startLoginActivity(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    /**
     * Opens the call screen. The boolean is handed to AVChatActiviity as its "received" flag:
     * the only callers are MainActivity's notification paths (a call request pushed to this
     * user), and nothing else can start the screen on the answering side.
     */
    public static void outgoingCall(Context context, boolean received, String roomId, String account,
                                    String callName, String callAvatar) {
        // Goes straight to AVChatActiviity.startActivity, so the NEW_TASK handling in start() does
        // not apply to this call.
        AVChatActiviity.startActivity(context, received, roomId, account, callName, callAvatar);
    }

    /**
     * E-mail register / forgot-password screen; type is "Register" or "ForgotPassword". The
     * screen (activity.RegisterEmailActivity) is not in the source tree, so it is named by class
     * name and the type goes in the "type" extra.
     */
    public static void startRegisterEmailActivity(Context context, String type) {
        Intent intent = new Intent();
        // The target is named by a string built from the application package name and resolved
        // only at run time. Renaming or moving that class is therefore not caught by the compiler.
        intent.setClassName(context, context.getPackageName() + ".activity.RegisterEmailActivity");
        intent.putExtra("type", type);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // an AndroidRuntimeException, because there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
