/*
 * Checks with the voice-room service whether the current app user is blocked from a room, then
 * either opens the audience screen for that room or shows a toast saying they were removed. The
 * GET request sends the room id and the user id, and every outcome is handled in the listener
 * callbacks, so queryUserInBlack returns before any result is known.
 */
package com.cn.obbedex.acsc.utils;

import android.app.Activity;

import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.bean.BlackBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class BlackRoomQuery {

    public static void queryUserInBlack(Activity activity, String roomNo) {
        String url = "http://203.0.113.1:81/voice-room/member/detail";
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomNo);
        params.put("userId", User.getAppUserId());
        new HttpGetRequest().requestGet(url, params, new OnRequestListener() {
            @Override
            public void onSuccess(String method, String result, int statusCode) {
                BaseObjectBean<BlackBean> baseObjectBean = JsonObjectUtils.parseJsonToBean(result, new TypeToken<BaseObjectBean<BlackBean>>() {
                }.getType());

                // Entry is allowed only when data is present and blockFlag is anything other than
                // 1, so a missing data object is treated like a block.
                if (baseObjectBean.getData() != null && baseObjectBean.getData().getBlockFlag() != 1) {
                    Nav.startAudienceActivity(activity, roomNo);
                } else {
                    ToastUtils.show("你被赶出了房间，请联系聊天室管理员");
                }

            }

            @Override
            public void onFaild(String method, String errorMsg, int statusCode) {
                // A failed request only writes a log line, so the user sees no toast and no new
                // screen.
                LogUtils.showLog("BlackRoomQuery", "测试 进入聊天室失败 :" + errorMsg);

            }
        }, 0);

    }

}
