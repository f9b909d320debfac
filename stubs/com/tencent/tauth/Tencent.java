/* Stand-in for the QQ SDK (not served by any registry). QQ sign-in is not rebuilt: login answers on
 * the main looper as for a user who authorises the app, with the openid of this device's QQ user (one
 * per process), an access token and its lifetime (expires_in, seconds). No QQ activity is started. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private static final String OPEN_ID = UUID.randomUUID().toString().replace("-", "").toUpperCase();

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
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", OPEN_ID);
            response.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /**
     * Checks only that both values are set; the QQ SDK also treats the session as invalid once the
     * token's lifetime has passed, which is not tracked here.
     */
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
}
