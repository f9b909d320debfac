/*
 * Opens an audio room for the current user after handling the login steps. Without an app token it
 * sends the user to the login screen. With a token, it makes sure the NetEase IM client is logged
 * in, using the stored third-party token if needed. It then either opens the live room directly
 * when the user is the room's creator, or hands the room id to BlackRoomQuery for everyone else.
 */
package com.cn.obbedex.audioroom.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class IntoAudioRoomUtil {
    private static final String TAG = "IntoAudioRoomUtil";

    /**
     * The already-logged-in path and the login-callback path make the same creator check and pass
     * the room id on as a string. A failed login, an exception or a missing IM token is only
     * logged, so nothing opens in those cases.
     */
    public static void intoAudioRoom(Activity context, Long roomId, Long otherId) {
        // 判断是否登录
        if (!TextUtils.isEmpty(User.getAppToken())) {
            // 判断云信是否登录
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                // 云信未登录
                String third_app_token = String.valueOf(SPUtils.get("third_token_app", ""));

                if (!TextUtils.isEmpty(third_app_token)) {


                    // 云信登录
                    LoginInfo loginInfo = new LoginInfo(User.getAppUserId(), third_app_token);
                    // The IM login uses the app user id as the account. The callback runs later,
                    // so the room is opened only after login succeeds.
                    NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            if (User.getUserBean() != null && User.getUserBean().getCreatorRoomId() != null &&
                                    User.getUserBean().getCreatorRoomId().equals(roomId)) {
                                Nav.startAudioLiveActivity(context, "" + String.valueOf(roomId));
                                return;
                            }
                            BlackRoomQuery.queryUserInBlack(context, "" + String.valueOf(roomId));
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.showLog(TAG, " onFailed :" + code);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            LogUtils.showLog(TAG, " onException :" + throwable.getMessage());
                        }
                    });
                } else {
                    LogUtils.showLogI(TAG, "云信未登录");
                }
            } else {
                if (User.getUserBean() != null && User.getUserBean().getCreatorRoomId() != null &&
                        User.getUserBean().getCreatorRoomId().equals(roomId)) {
                    Nav.startAudioLiveActivity(context, "" + String.valueOf(roomId));
                    return;
                } else {
                    // 已经登录直接跳转
                    BlackRoomQuery.queryUserInBlack(context, "" + String.valueOf(roomId));
                }
               
            }


        } else {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start the login screen from it.
            App app = App.getInstance();
            Intent intent = new Intent(app, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }

    }
}
