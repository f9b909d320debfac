/* Stand-in for the JVerification SDK (not served by any registry). One-click login is not
 * available here: every call answers at once with CODE_UNAVAILABLE (never the success codes 6000
 * for login and 7000 for pre-login that the callers check), so the app takes its SMS path. */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "one-click login is not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null);
        }
    }
}
