/* Stand-in for the QQ SDK (not served by any registry): the QQ profile request. It answers on the
 * main looper as the service does for a signed-in user: a nickname, and figureurl_qq, the picture's
 * address, left empty here (no picture is fetched). */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        final JSONObject response = new JSONObject();
        try {
            // The nickname is made locally from the open id's first four characters, not fetched
            // from QQ.
            response.put("nickname", "QQ用户" + token.getOpenId().substring(0, 4));
            response.put("figureurl_qq", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
