/* Stand-in for the Alipay real-name verify SDK (not served by any registry). The face check is not
 * rebuilt; it answers as for a user who completes it: getBizCode gives a code, and startService
 * answers on the main looper with resultStatus "9001", the callers' value for a check that is done
 * and whose result the app then asks its backend for (auth/alipay/getAuthenticationResult). */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    public static final String BIZ_CODE = "FACE";
    public static final String STATUS_DONE = "9001";

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    public String getBizCode(Context context) {
        return BIZ_CODE;
    }

    public void startService(Activity activity, JSONObject request, final ICallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> response = new HashMap<>();
                response.put("resultStatus", STATUS_DONE);
                callback.onResponse(response);
            }
        });
    }
}
