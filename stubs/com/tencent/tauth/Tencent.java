/* Stand-in for the QQ SDK (not served by any registry). QQ sign-in is not available here: login
 * reports onError to its listener on the main looper, so the app takes its failure path. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    public static final int ERROR_UNAVAILABLE = -1;

    private final QQToken qqToken;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.qqToken = new QQToken(appId);
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        reportUnavailable(listener, "QQ sign-in is not available");
        return ERROR_UNAVAILABLE;
    }

    public boolean isSessionValid() {
        return qqToken.getAccessToken() != null && qqToken.getOpenId() != null;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** No QQ activity was started, so there is never a result to hand over. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void reportUnavailable(final IUiListener listener, final String message) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNAVAILABLE, message, null));
            }
        });
    }
}
