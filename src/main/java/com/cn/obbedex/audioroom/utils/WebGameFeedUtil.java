/*
 * Keeps the automatic-feeding state for a web game in static fields shared by every instance, and
 * calls two HTTP endpoints. initFeedKoala fetches a message type. feedKoala posts a feed with that
 * type only while feeding is on, started and no init is pending, and a failure with code 120003
 * turns feeding off. openFeedKoalaWeb and closeFeedKoalaWeb toggle the started flag, and
 * clearFeedKoalaWeb resets everything to defaults.
 */
package com.cn.obbedex.audioroom.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.bean.web.FeedKoalaBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.http.OnRequestListener2;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebGameFeedUtil {

    private static final String TAG = "WebGameFeedUtil";
    public static final String isAutomaticFeedingDefault = "0";
    public static String automaticFeedingMsgType = "0";
    /**
     * Feeding is on only while this differs from the default "0". This class only ever resets it
     * to "0", so another value must be assigned from outside for feedKoala to post.
     */
    public static String isAutomaticFeeding = isAutomaticFeedingDefault;
    public static boolean isAutomaticFeedingStart = false;
    /**
     * True while an init request is in flight. It blocks a second init and blocks feedKoala until
     * the response arrives, whether it succeeds or fails.
     */
    public static boolean isInitAutomaticFeeding = false;

    /**
     * 初始化 投喂
     */
    public void initFeedKoala(HttpGetRequest mHttpGetRequest) {
        if (!isInitAutomaticFeeding && mHttpGetRequest != null) {
            isInitAutomaticFeeding = true;
            Log.i(TAG, "测试 投喂木木 初始化");
            mHttpGetRequest.requestGet2("http://203.0.113.10:81/feed/initFeedKoala", new HashMap<>(), new OnRequestListener() {
                @Override
                public void onSuccess(String url, String result, int code) {
                    BaseObjectBean<FeedKoalaBean> bean = (BaseObjectBean<FeedKoalaBean>) JsonUtils.parseJsonToBean(result, new TypeToken<BaseObjectBean<FeedKoalaBean>>() {
                    }.getType());
                    if (bean != null && bean.getData() != null) {
                        Log.i(TAG, "测试 投喂木木 初始化 result:" + result);
                        // The message type is kept only when the response parses with data.
                        // Otherwise the previous value stays.
                        automaticFeedingMsgType = bean.getData().getMsgType();
                    }
                    isInitAutomaticFeeding = false;
                }

                @Override
                public void onFaild(String url, String result, int code) {
                    Log.i(TAG, "测试 投喂木木 初始化 onFaild:" + result);
                    isInitAutomaticFeeding = false;
                }
            }, 0);
        }
    }

    /**
     * 投喂木木
     */
    public void feedKoala(HttpPostRequest mHttpPostRequest, String userId) {
        // All four conditions must hold, and a null request object or a pending init skips the
        // post without any notice.
        if (!isAutomaticFeedingDefault.equals(isAutomaticFeeding) && isAutomaticFeedingStart && !isInitAutomaticFeeding && mHttpPostRequest != null) {
            LogUtils.showLogI(TAG, "测试 投喂木木 2:" + automaticFeedingMsgType);
            mHttpPostRequest.requestPost5("http://203.0.113.10:81/feed/feedKoala", HttpParam.feedKoala(userId, String.valueOf(automaticFeedingMsgType)),
                    new OnRequestListener2() {
                        @Override
                        public void onSuccess(String url, String result, long id) {

                        }

                        @Override
                        public void onFail(String url, String err, long id) {
                            try {
                                if (!TextUtils.isEmpty(err)) {
                                    JSONObject json = new JSONObject(err);
                                    // Error code 120003 in the failure body switches feeding back
                                    // to the default, so later calls stop posting until it is set
                                    // again. Other codes and unparseable bodies change nothing.
                                    if (120003 == JsonObjectUtils.getJsonInt(json, "code")) {
                                        isAutomaticFeeding = isAutomaticFeedingDefault;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 清空数据
     */
    public void clearFeedKoalaWeb() {
        // Also puts the message type back to "0", the same string as the feeding default.
        isAutomaticFeeding = isAutomaticFeedingDefault;
        isAutomaticFeedingStart = false;
        isInitAutomaticFeeding = false;
        automaticFeedingMsgType = isAutomaticFeedingDefault;
    }

    /**
     * 关闭游戏调用
     */
    public void closeFeedKoalaWeb(HttpGetRequest mHttpGetRequest) {
        // Closing the game reloads the message type and marks feeding as started, so feedKoala can
        // post again once the init response arrives.
        initFeedKoala(mHttpGetRequest);
        isAutomaticFeedingStart = true;
    }

    /**
     * 打开游戏调用
     */
    public void openFeedKoalaWeb() {
        // Opening the game clears the started flag, so feedKoala posts nothing until
        // closeFeedKoalaWeb runs.
        isAutomaticFeedingStart = false;
    }
}
