/*
 * requestGet and requestGet2 both turn the parameter map into a query string with buildUrl and
 * hand the full URL to BaseVolleyRequest, which also uses it as the tag. Both report back to the
 * listener with the URL the caller passed, not the built one, so callers can match replies by the
 * plain URL. requestGet reacts to the response code with toasts and a jump to login. requestGet2
 * only splits on code 200.
 */
package com.cn.obbedex.http;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.android.volley.VolleyError;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.expand.BaseStrVolleyInterFace2;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET 请求，参数拼成查询串；响应的处理与 HttpPostRequest 相同
 */
public class HttpGetRequest {
    /**
     * This is the application context, so starting LoginActivity from it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context = App.getInstance();

    // Requests whose server-side error message is not shown as a toast
    private String[] urls = new String[]{"http://203.0.113.10:81/pushRegid", "http://203.0.113.10:81/pushLogin",
            "http://203.0.113.10:81/config/version"};

    public void requestGet(final String url, Map<String, String> params, final OnRequestListener listener, final int requestID) {
        final String requestUrl = buildUrl(url, params);
        LogUtils.showLog(url + "：测试 Volley Params ", String.valueOf(params));
        final String TAG = requestUrl;
        BaseVolleyRequest.StringRequestGet(requestUrl, TAG, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                // On a network failure the listener gets a fixed network-status message instead of
                // a body, so onFaild's second argument is not always JSON.
                listener.onFaild(url, "检查您的网络状态", requestID);
                LogUtils.showLog("Volley onError 2 ：", "message:" + error.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog("测试 ：" + url + "【Volley onSuccess】", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    if (code == 200) {
                        listener.onSuccess(url, response, requestID);
                    } else if (code == 401) {
                        listener.onFaild(url, response, requestID);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
                    } else if (code == 30000 || code == 10001) {
                        listener.onFaild(url, response, requestID);
                        ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"), Gravity.CENTER);
                    } else {
                        listener.onFaild(url, response, requestID);
                        // Matched against the caller's url, which has no query, so a listed
                        // endpoint stays quiet whatever parameters it is called with.
                        if (Arrays.asList(urls).contains(url)) {
                            return;
                        }
                        ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    listener.onFaild(url, response, requestID);
                    LogUtils.showLog("Volley Exception 1 ：", "message:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 后台请求：只区分 200 与其他，不提示、不跳转登录
     */
    public void requestGet2(final String url, Map<String, String> params, final OnRequestListener listener, final int requestID) {
        final String requestUrl = buildUrl(url, params);
        LogUtils.showLog(url + "：测试 Volley Params ", String.valueOf(params));
        BaseVolleyRequest.StringRequestGet(requestUrl, requestUrl, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                listener.onFaild(url, "检查您的网络状态", requestID);
                LogUtils.showLog("测试 onError 2 ：", "message:" + error.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog(url + " 【onSuccess】", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    if (code == 200) {
                        listener.onSuccess(url, response, requestID);
                    } else {
                        listener.onFaild(url, response, requestID);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFaild(url, response, requestID);
                }
            }
        });
    }

    private static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        // Each pair is URL-encoded and appended after any existing query, in the map's iteration
        // order, and a null value is sent empty; for example, /list with {page=2} gives
        // /list?page=2.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Raw maps from callers may hold non-String values, so each entry is read as Object
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            builder.appendQueryParameter(String.valueOf(entry.getKey()), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
