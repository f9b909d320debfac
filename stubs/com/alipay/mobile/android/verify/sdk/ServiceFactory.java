/* Stand-in for the Alipay real-name verify SDK (not served by any registry). The verify service is
 * not there: getBizCode gives an empty code, and startService answers on the main looper with a
 * resultStatus that is not the callers' success value "9001". */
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

    public static final String STATUS_UNAVAILABLE = "-1";

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    public String getBizCode(Context context) {
        return "";
    }

    public void startService(Activity activity, JSONObject request, final ICallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> response = new HashMap<>();
                response.put("resultStatus", STATUS_UNAVAILABLE);
                response.put("memo", "verify service is not available");
                callback.onResponse(response);
            }
        });
    }
}
