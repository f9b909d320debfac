/* Stand-in for the JVerification SDK (not served by any registry). The carrier's one-click login
 * is not rebuilt: verification is available where the device has a phone number (TelephonyManager's
 * line 1 number): pre-login answers 7000, and loginAuth answers at once as for a user who confirms
 * the login: code 6000 with a login token that carries that number (Base64), which the backend's
 * auth/login/phone turns back into the number, as the carrier does for it. With no number these
 * answer CODE_UNAVAILABLE, so the app takes its SMS path. init always answers CODE_UNAVAILABLE. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class JVerificationInterface {

    public static final int CODE_UNAVAILABLE = -1;
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_PRE_LOGIN_SUCCESS = 7000;
    private static final String MSG_UNAVAILABLE = "one-click login is not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(telephony(context).getLine1Number());
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            boolean enabled = checkVerifyEnable(context);
            listener.onResult(enabled ? CODE_PRE_LOGIN_SUCCESS : CODE_UNAVAILABLE, enabled ? "" : MSG_UNAVAILABLE);
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener == null) {
            return;
        }
        TelephonyManager telephony = telephony(context);
        String number = telephony.getLine1Number();
        if (TextUtils.isEmpty(number)) {
            listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null);
        } else {
            String token = Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
            listener.onResult(CODE_LOGIN_SUCCESS, token, telephony.getSimOperatorName());
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
