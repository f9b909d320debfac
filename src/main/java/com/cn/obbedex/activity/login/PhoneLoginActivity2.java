/*
 * Offers one-tap login through the JVerification SDK, with a link to another login screen.
 * initData starts the SDK only while the static LoginActivity.isInitJVerification flag is unset.
 * It then hides the one-tap row if the SDK reports that it cannot verify here. Tapping the row
 * opens the SDK's auth page, and the result content is posted to the phone-login endpoint. A
 * successful reply is saved through LoginConfig and MainActivity starts.
 */
package com.cn.obbedex.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;

public class PhoneLoginActivity2 extends BaseHttpActivity {
    LinearLayout ll_phone;
    private String TAG = "PhoneLoginActivity2";
    /**
     * Registered in onCreate and unregistered in onDestroy; it changes nothing on screen and only
     * logs whether an active network is connected.
     */
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which is why the null
            // check comes before isConnected.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                LogUtils.showLogI(TAG, "当前有网络连接");
            } else {
                LogUtils.showLogI(TAG, "当前无网络连接");

            }
        }
    };

    @Override
    protected int getLayoutById() {
        return R.layout.activity_phone_login_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginConfig.addLoginMap(this);
        // A receiver registered at runtime must be unregistered, which onDestroy does; without
        // that step the activity would leak it.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // init reports back through a callback, while checkVerifyEnable runs straight away.
        initJVerification();
        checkVerifyEnable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginConfig.removeLoginMap(this);
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onSuccess(String url, String result, int state) {
        switch (url) {
            case "http://203.0.113.10:81/auth/login/phone":
                //手机号码一键登录返回
                if (loading != null && loading.isShowing()) loading.dismiss();
                setLoginSuccessDataPhone(result);
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int state) {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_phone:
                loginAuth();
                break;
            case R.id.ll_other:
                startActivity(new Intent(this, PhoneLoginNextActivity2.class));
                break;
        }
    }

    private void checkVerifyEnable() {
        // When verification is not available, the one-tap row is hidden, leaving the back arrow
        // and the other-login row.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!verifyEnable) {
            LogUtils.showLogI(TAG, "当前网络环境不支持认证");
            ll_phone.setVisibility(View.GONE);
        } else {
            ll_phone.setVisibility(View.VISIBLE);
        }
    }

    private void preLogin() {
        // Pre-fetch with a 5000 ms timeout; result code 7000 shows the one-tap row and any other
        // code hides it.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                LogUtils.showLogI(TAG, "测试  预取号[" + code + "]message=" + message);
                if (7000 == code) {
                    ll_phone.setVisibility(View.VISIBLE);
                } else {
                    ll_phone.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loginAuth() {
        final LoginSettings settings = new LoginSettings();
        // Auto-finish lets the SDK close its own auth page once it has a result; the timeout is 15
        // * 1000 = 15000 ms.
        settings.setAutoFinish(true);
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                LogUtils.showLogI(TAG, "登录 监听 cmd=" + i + ", msg=" + s);
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                LogUtils.showLogI(TAG, "登录 code=" + code + " ,operator=" + operator);
                // For 6000, content is treated as a login token and posted to the server. For 6002
                // the code only logs. Any other code shows a toast: a fixed network message for
                // 2003 and 2005, and the SDK's content text otherwise.
                if (code == 6000) {
                    LogUtils.showLogI(TAG, "登录成功 code=" + code + " ,operator=" + operator);
                    phoneLogin(content);
                } else if (code == 6002) {
                    LogUtils.showLogI(TAG, "取消");
                } else {
                    LogUtils.showLogI(TAG, "登录失败 code=" + code + ", message=" + content);
                    if (code == 2005 || code == 2003) {
                        ToastUtils.show("网络连接异常");

                    }else
                        ToastUtils.show(content);
                }
            }
        });
    }
    private void initJVerification() {
        // The static flag on LoginActivity is set before init is called, so a later pass skips
        // init even if the callback reports a failure code.
        if (!LoginActivity.isInitJVerification) {
            LoginActivity.isInitJVerification = true;
            JVerificationInterface.setDebugMode(false);
            // start is captured for the callback, which logs how many milliseconds init took.
            final long start = System.currentTimeMillis();
            JVerificationInterface.init(App.getInstance(), new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {
                    LogUtils.showLogI("MyApp", "测试 极光登录 [init] code = " + code + " result = " + result + " consists = " + (System.currentTimeMillis() - start));

                }
            });
        }


    }
    private void setLoginSuccessDataPhone(String result) {
        // Saves the reply through LoginConfig and starts MainActivity; unlike the child-login
        // path, this method does not call finish.
        LoginConfig.loginSuccessData(result);
        startActivity(new Intent(this, MainActivity.class));
    }
    private void phoneLogin(String token) {
        // loading is null-checked here, and onSuccess/onFaild dismiss it when the phone-login
        // reply comes back.
        if (loading != null)
            loading.show();
        postHttp("http://203.0.113.10:81/auth/login/phone", HttpParam.phoneLogin(token));
    }
}
