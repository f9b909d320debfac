/*
 * Restores the NIM login when the app still holds its own login but the SDK connection is gone.
 * checkLogin first checks its inputs and the current SDK status. It then fetches a fresh SDK token
 * over HTTP and uses that token with the given userId to log in through AuthService. A successful
 * login is saved through MainActivity.saveLoginInfo, while every failure along the way is only
 * logged.
 */
package com.cn.obbedex.audioroom.utils;

import android.text.TextUtils;

import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.bean.ThirdTokenBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener2;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class ReconnectUtil {
    private static final String TAG = "ReconnectUtil";
    public static void checkLogin(String login_token, String userId, final HttpPostRequest request){
        // Without an app token or a user id there is nothing to restore, so the method returns
        // before any network call.
        if (TextUtils.isEmpty(login_token)||TextUtils.isEmpty(userId)) {
            LogUtils.showLogI(TAG," 未登录 ");
            return;
        }
        if (request==null){
            LogUtils.showLogI(TAG," 未登录 ");
            return;
        }
        // An SDK that is already logged in needs no new token, so no HTTP request is made in that
        // case.
        if (NIMClient.getStatus()==StatusCode.LOGINED){
            LogUtils.showLogI(TAG," 已登录云信 ");
            return;
        }
        LogUtils.showLogI(TAG," 云信未登录  已掉线 ");

        request.requestPost5("http://203.0.113.1:81/third/token", HttpParam.getSdkToken(), new OnRequestListener2() {
            @Override
            public void onSuccess(String httpUrl, String result, long requestCode) {
                LogUtils.showLogI(TAG," 登录云信中 获取云信token成功 ：");
                // If parsing fails or the response has no data, the attempt ends with only a log
                // message.
                ThirdTokenBean thirdTokenBean = (ThirdTokenBean) JsonUtils.parseJsonToBean(result, ThirdTokenBean.class);
                if (thirdTokenBean == null || thirdTokenBean.getData() == null) {
                    LogUtils.showLogI(TAG," 登录云信失败 获取云信token失败 1");
                    return;
                }
                String token = thirdTokenBean.getData().getToken();
                SPUtils.put("third_token_app", token);
                // A null or empty token stops here, before any login is attempted.
                if (token == null || TextUtils.isEmpty(token)) {
                    return;
                }
                // The account is the userId passed to checkLogin, paired with the newly fetched
                // token.
                LoginInfo info = new LoginInfo(userId, token);

                if (NIMClient.getService(AuthService.class) != null) {
                    NIMClient.getService(AuthService.class).login(info)
                            .setCallback(new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    LogUtils.showLogI(TAG," 登录云信成功 ");
                                    // Account and token are taken from the LoginInfo the SDK
                                    // returns, not from the local variables.
                                    if (param != null)
                                        MainActivity.saveLoginInfo(param.getAccount(), param.getToken());

                                }

                                @Override
                                public void onFailed(int code) {
                                    // Failure and exception are only logged; nothing here retries,
                                    // so recovery waits for the next checkLogin call.
                                    LogUtils.showLogI(TAG," 登录云信失败 :"+code);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    LogUtils.showLog(TAG," 登录云信错误 :"+exception.getMessage());
                                }
                            });
                }
            }
            @Override
            public void onFail(String httpUrl, String result, long requestCode) {
                LogUtils.showLogI(TAG," 登录云信失败 获取云信token失败 2 ："+result);
            }
        });
    }

}
