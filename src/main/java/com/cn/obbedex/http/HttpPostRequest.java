/*
 * Sends POST requests through BaseVolleyRequest and turns each JSON reply into listener callbacks
 * based on its integer "code" field. Each request is logged and tagged with the URL plus the
 * params' string form. A Volley error reports a fixed network-status message. A parsed reply
 * reaches onSuccess only for code 200. Code 401 also opens LoginActivity and posts a sticky
 * refresh event. Other codes usually toast the server's "msg". The variants differ in parameter
 * map type, listener type and which URLs or messages skip the toast.
 */
package com.cn.obbedex.http;

import android.content.Context;
import android.content.Intent;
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

public class HttpPostRequest {
    /**
     * Read once from App.getInstance() when the object is built, and shared by every callback that
     * opens the login screen.
     */
    private Context context = App.getInstance();

    // Requests whose server-side error message is not shown as a toast
    private String[] urls = new String[]{"http://203.0.113.10:81/pushRegid", "http://203.0.113.10:81/pushLogin",
            "http://203.0.113.10:81/config/version"};

    public void requestPost(final String url, Map<String, String> params, final OnRequestListener listener, final int requestID) {

        LogUtils.showLog(url + "：测试 Volley Params ", params.toString());
        // The tag is simply URL followed by params.toString(), so URL U with params {a=1} gives
        // "U{a=1}", and two calls with the same URL and equal params share one tag.
        final String TAG = url + params.toString();
        BaseVolleyRequest.StringRequestPost(url, TAG, params, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                // Every transport failure gets this same fixed text rather than the Volley error's
                // message, so callers cannot tell one kind of network failure from another by the
                // string.
                listener.onFaild(url, "检查您的网络状态", requestID);
                LogUtils.showLog("Volley onError 2 ：", "message:" + error.getMessage());
                if (Arrays.asList(urls).contains(url)) {

                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog("测试 ：" + url + "【Volley onSuccess】", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // All branching rests on this code; a body that is not a JSON object throws
                    // here and lands in the catch, so the listener still gets onFaild with the raw
                    // response.
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    if (code == 200) {
                        listener.onSuccess(url, response, requestID);
                        LogUtils.showLog(url + " 【onSuccess】" + TAG, response);
                    } else if (code == 401) {
                        // Failure is reported before the redirect. The sticky MessageEvent(4,
                        // REFRESH) stays in EventBus, so subscribers that register after the login
                        // screen opens still receive it.
                        listener.onFaild(url, response, requestID);
                        Intent intent = new Intent(context, LoginActivity.class);
                        // The context may not be an Activity, and Android requires a new-task flag
                        // to start an activity from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));

                    } else if (code == 30000 || code == 10001) {
                        // Codes 30000 and 10001 always toast the server msg, even for URLs in
                        // urls, because this branch is tested before the urls check.
                        listener.onFaild(url, response, requestID);
                        ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"), Gravity.CENTER);
                    } else {
                        listener.onFaild(url, response, requestID);
                        // A URL in urls takes this empty branch. The listener has already been
                        // told onFaild; only the toast is skipped.
                        if (Arrays.asList(urls).contains(url)) {

                        } else {
                            // A msglistRecord failure also skips the toast. The return only leaves
                            // the callback, after onFaild has run.
                            if(url.equals("http://203.0.113.10:81/msglistRecord")){
                                return;
                            }
                            ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"), Gravity.CENTER);
                        }
                    }
                } catch (Exception e) {
                    // The catch also covers exceptions thrown by the listener's own onSuccess, so
                    // in that case onFaild follows an onSuccess for the same reply.
                    listener.onFaild(url, response, requestID);
                    LogUtils.showLog("Volley Exception 1 ：", "message:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Applies the code rules to a response already in hand, with some differences. On 401 it opens
     * login without calling onFaild. Codes 30000 and 10001 call onFaild with no toast. URLs in
     * urls get no callback at all. Any exception is only printed.
     */
    private void setSuccess(String response, OnRequestListener listener, String url, int requestID) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
            if (code == 200) {
                listener.onSuccess(url, response, requestID);
            } else if (code == 401) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));

            } else {
                if (code == 30000 || code == 10001) {
                    listener.onFaild(url, response, requestID);

                } else {
                    if (Arrays.asList(urls).contains(url)) {

                    } else {
                        listener.onFaild(url, response, requestID);
                        if(url.equals("http://203.0.113.10:81/msglistRecord")){
                            return;
                        }
                        ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as requestPost, except that params are Object-valued and sent via
     * StringRequestPost2. Codes 30000 and 10001 have no branch of their own; every code other than
     * 200 and 401 goes to the single else branch.
     */
    public void requestPost2(final String url, Map<String, Object> params, final OnRequestListener listener, final int requestID) {
        LogUtils.showLog(url + "：Volley Params", params.toString());
        final String TAG = url + params.toString();
        BaseVolleyRequest.StringRequestPost2(url, TAG, params, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                listener.onFaild(url, "检查您的网络状态", requestID);
                LogUtils.showLog("Volley onError 2 ：", "message:" + error.getMessage());
                if (Arrays.asList(urls).contains(url)) {

                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog(url + "【Volley onSuccess】", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    if (code == 200) {
                        listener.onSuccess(url, response, requestID);
                        LogUtils.showLog(url + " 【onSuccess】" + TAG, response);
                    } else if (code == 401) {
                        listener.onFaild(url, response, requestID);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
                    } else {
                        listener.onFaild(url, response, requestID);
                        // In this variant, listed URLs return before msg is even read.
                        if (Arrays.asList(urls).contains(url)) {
                            return;
                        }
                        if(url.equals("http://203.0.113.10:81/msglistRecord")){
                            return;
                        }
                        String msg = JsonObjectUtils.getJsonString(jsonObject, "msg");
                        // A msg equal to this exact literal is also kept off screen. With the
                        // literal on the left, equals is never called on a null receiver.
                        if("The mic has been token away".equals(msg)){
                            return;
                        }
                        ToastUtils.show(msg, Gravity.CENTER);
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
     * 调试的接口，只打印结果
     *
     * @param url
     * @param param
     */
    public void requestPost3(final String url, Map<String, String> param) {
        LogUtils.showLog(url + "：测试 Volley Params ", param.toString());
        final String TAG = url + param.toString();
        BaseVolleyRequest.StringRequestPost(url, TAG, param, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                LogUtils.showLog("测试 onError 2 ：", "message:" + error.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog("测试 ：" + url + "【Volley onSuccess】", response);
            }

        });

    }

    /**
     * Same 200 and 401 handling as requestPost, but request IDs are long and go to
     * OnRequestListener2. Every other code toasts msg, with no exceptions for urls or
     * msglistRecord.
     */
    public void requestPostLong4(final String url, Map<String, String> param, final OnRequestListener2 listener, final long requestID) {
        LogUtils.showLog(url + "：Volley Params", param.toString());
        final String TAG = url + param.toString();
        BaseVolleyRequest.StringRequestPost(url, TAG, param, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                listener.onFail(url, "检查您的网络状态", requestID);
                LogUtils.showLog("Volley onError 2 ：", "message:" + error.getMessage());
                if (Arrays.asList(urls).contains(url)) {

                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.showLog(url + "【Volley onSuccess】", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    if (code == 200) {
                        listener.onSuccess(url, response, requestID);
                        LogUtils.showLog(url + " 【onSuccess】", response);
                    } else if (code == 401) {
                        listener.onFail(url, response, requestID);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        EventBus.getDefault().postSticky(new MessageEvent(4, EventConstants.REFRESH));
                    } else {
                        listener.onFail(url, response, requestID);
                        ToastUtils.show(JsonObjectUtils.getJsonString(jsonObject, "msg"), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    listener.onFail(url, response, requestID);
                    LogUtils.showLog("Volley Exception 1 ：", "message:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @param url
     * @param param
     * @param listener
     */
    public void requestPost5(final String url, Map<String, String> param, final OnRequestListener2 listener) {
        LogUtils.showLog(url + "：测试 Volley Params ", param.toString());
        final String TAG = url + param.toString();
        BaseVolleyRequest.StringRequestPost(url, TAG, param, new BaseStrVolleyInterFace2() {

            @Override
            public void onError(VolleyError error) {
                // This variant carries no request ID, so every callback passes 0. The Volley
                // message is passed through as-is, and Throwable.getMessage may return null.
                listener.onFail(url, error.getMessage(), 0);
                LogUtils.showLog("测试 onError 2 ：", "message:" + error.getMessage());
            }


            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                    LogUtils.showLog(url + " 【onSuccess】", response);
                    // There is no 401 redirect and no toast here; any non-200 code is just onFail
                    // with the raw response.
                    if (code == 200) {
                        listener.onSuccess(url, response, 0);
                    } else {
                        listener.onFail(url, response, 0);
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught, so an exception thrown by the listener escapes
                    // this callback instead of turning into onFail.
                    e.printStackTrace();
                    listener.onFail(url, e.getMessage(), 0);
                }

            }
        });
    }
}
