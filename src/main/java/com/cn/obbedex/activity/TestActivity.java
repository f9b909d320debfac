/*
 * Runs a test screen for several sign-in and utility flows: WeChat authorization, QQ login,
 * one-tap phone login, a local notification, a popup window and an Alipay identity check. initData
 * creates the WeChat and QQ SDK handles and asks for permissions; the button handlers rely on
 * those handles. The WeChat auth code arrives indirectly: WXEntryActivity leaves it in static
 * fields, and onResume picks it up and posts it. QQ login goes from the Tencent SDK through
 * BaseUiListener to loginListener, which stores the token and then fetches the profile. The
 * phone-login token is posted by postHttp, and the server's reply comes back through onSuccess,
 * matched by URL.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.wxapi.WXEntryActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TestActivity extends BaseHttpActivity {

    /**
     * Log tag shared by the activity and its anonymous listeners.
     */
    String TAG = "TestActivity";

    /**
     * WeChat API handle, assigned only in initWeChat; weChatAuthorize dereferences it, so initData
     * must have run before the button is tapped.
     */
    private IWXAPI api;

    /**
     * Static so that the static initOpenidAndToken can write the token onto it; it stays null
     * until initQQ runs, and it is replaced every time this activity is initialised.
     */
    public static Tencent mTencent;
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    @Override
    protected int getLayoutById() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWeChat();

        initQQ();
        requestPermissions();
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        switch (url) {
            case "http://203.0.113.1:81/auth/login/phone":
                LogUtils.showLogI(TAG, "登录返回值:" + result);
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int code) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WXEntryActivity.WX_ENTRY_CHANGE && !TextUtils.isEmpty(WXEntryActivity.WX_ENTRY_CODE)) {
            // The flag is lowered before posting so that a later resume does not send the same
            // code again.
            WXEntryActivity.WX_ENTRY_CHANGE = false;
            String code = WXEntryActivity.WX_ENTRY_CODE;
            wxLogin(code);
            // Clearing the shared code as well keeps a stale code from passing the non-empty check
            // on a future resume.
            WXEntryActivity.WX_ENTRY_CODE = null;
            Log.i(TAG, "测试 code：" + code + "  微信:" + WXEntryActivity.WX_ENTRY_CODE);
        }
    }

    //微信登录====================================================================================== start

    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 授权登录
     *
     * @param view
     */
    public void weChatAuthorize(View view) {
        // The result does not come back here; WeChat delivers it to WXEntryActivity, and onResume
        // finishes the login.
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "wechat_sdk_demo_test";
        //向微信发送请求
        api.sendReq(req);
    }

    private void wxLogin(String code) {
        // Posts the one-time code; the reply reaches onSuccess under this URL.
        postHttp("http://203.0.113.1:81/auth/login/wechat", HttpParam.wxLogin(code));
    }

    //微信登录====================================================================================== end

    //QQ登录======================================================================================= start
    private void initQQ(){
        // Uses the application context, so the static instance does not hold a reference to this
        // activity.
        mTencent = Tencent.createInstance(QQ_APP_ID, this.getApplicationContext());
    }

    public void loginQQ(View view){
        // When a session is already valid the tap does nothing, because a login is started only
        // while no valid token is held.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "get_user_info", loginListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ 登录请求码
        if (requestCode == 11101) {
            // Logs the returned extras and passes the raw result to Tencent.onActivityResultData,
            // together with a listener whose callbacks are all empty.
            LogUtils.showLogI("测试", "测试 QQ登录返回:" + (data == null ? null : data.getExtras()));
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onWarning(int i) {
                }
            });
        }

        // Called for every request code, so results that are not QQ results still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: updateUserInfo checks isSessionValid and builds UserInfo from the QQ
     * token, so the token and openid must be stored first.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };


    /**
     * Screens out null and empty JSON responses before handing a real one to doComplete, which
     * subclasses override; errors and cancels are only logged.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                LogUtils.showLogI("返回为空"," 测试 登录失败");
                return;
            }
            // The cast assumes the SDK always delivers a JSONObject; any other type would throw a
            // ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                LogUtils.showLogI("返回为空","登录失败");
                return;
            }
            LogUtils.showLogI("测试","测试 登录成功");
            doComplete((JSONObject)response);
        }

        /**
         * A no-op by default, so a plain BaseUiListener only logs.
         */
        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            LogUtils.showLogI("测试","onError: " + e.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtils.showLogI("测试","onCancel: ");
        }
    }

    /**
     * getString throws when a key is missing, and the catch swallows it, so a reply without
     * "openid" leaves mTencent unchanged. The token is applied only when all three values are
     * non-empty. mTencent must already be set by initQQ.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // expires_in is passed through as the string it was received as, with no parsing.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch(Exception e) {
        }
    }

    private void updateUserInfo() {
        // Asks for the profile only once a valid session exists, which initOpenidAndToken has just
        // set up on the login path.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new DefaultUiListener() {

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {

                    // The response is logged on a new thread, so this logging never runs on the
                    // thread that delivered the callback.
                    Thread thread= new Thread(){
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject)response;
                            LogUtils.showLogI(TAG,"测试   JSONObject："+json.toString());
                            json.has("figureurl");
                        }
                    };
                    thread.start();
                }

                @Override
                public void onCancel() {

                }
            };
            // Built from the current QQ token, so it reflects whatever initOpenidAndToken last
            // stored.
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(listener);
        }
    }
    //QQ登录======================================================================================= end



    //一键登录===================================================================================== start
    private void requestPermissions() {
        // Both callbacks are empty, so granting or denying these permissions does not affect
        // whether loginAuth can be called.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    public void loginAuth(View view) {
        final LoginSettings settings = new LoginSettings();

        // 设置超时时间，单位毫秒
        settings.setTimeout(15 * 1000);

        // 设置授权页面事件监听
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.showLogI(TAG,"登录 监听 cmd=" + cmd + ", msg=" + msg);
            }
        });

        // 显示后是否自动结束授权页,true: 自动结束授权页, false: 不自动结束授权页
        settings.setAutoFinish(true);

        // Only result code 6000 is treated as success, and in that case content is passed on as
        // the login token; for every other code content is only logged as the message.
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                LogUtils.showLogI(TAG,"登录 code=" + code + " ,operator=" + operator);
                if (code == 6000) {
                    Log.d(TAG, "登录成功 code=" + code + " ,operator=" + operator);
                    phoneLogin(content);
                } else {
                    Log.d(TAG, "登录失败 code=" + code + ", message=" + content);
                }
            }
        });
    }

    /**
     * 一键登录成功后用 token 请求登录
     */
    private void phoneLogin(String content) {
        // The server's reply is delivered to onSuccess, whose case label holds this same URL.
        postHttp("http://203.0.113.1:81/auth/login/phone", HttpParam.phoneLogin(content));
    }
    //一键登录===================================================================================== end



    //通知===================================================================================== start
    public void testNotice(View view){
        String channelID = "systemMessage";//通道ID
        String contentTitle = "系统消息";//标题
        String contentText = "内容";//内容

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed ID means that repeated taps replace the one notification instead of adding new
        // ones.
        int notificationID = 1;
        Intent notificationIntent = new Intent(this, SystemActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        // Tapping the notification opens SystemActivity through contentIntent and removes the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelID)
                .setAutoCancel(true)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent) // 设置PendingIntent
                .setAutoCancel(true);
        notificationManager.notify(notificationID, builder.build());  //发出通知
    }
    //通知===================================================================================== end



    //弹出窗===================================================================================== start
    public void popUps(View view){
        initRedEnvelope(this);
    }

    public void popUps2(View view){
        ToastUtils.show("测试内容");
    }

    /**
     * Shows dialog_test as a full-width popup at the top of the given activity's window; it takes
     * no focus. bt_1 only logs, and bt_2 logs and then closes the popup.
     */
    private void initRedEnvelope(Activity activity) {
        //改为 外部view
        View popupView = getLayoutInflater().inflate(R.layout.dialog_test, null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, //设置popupWindow的宽高
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false); //false 表示popupWindow不获取焦点

        popupView.findViewById(R.id.bt_1).setOnClickListener(view->{
            Log.i(TAG,"测试 1");
        });
        popupView.findViewById(R.id.bt_2).setOnClickListener(view->{
            Log.i(TAG,"测试 2");
            popupWindow.dismiss();//消失
        });
        //以什么控件为参照物
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
    }

    /**
     * Sets the opacity of the whole window of the given activity, where 1.0f is fully opaque and
     * 0.5f is half transparent; the attributes have to be written back before the change takes
     * effect.
     */
    public static void setBackgroundAlpha(float bgAlpha,Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    //弹出窗===================================================================================== end


    //阿里实名认证===================================================================================== start
    public void aliRealName(View view){
        // The bizCode comes from the Alipay verify SDK and is placed in the request JSON together
        // with url and certifyId.
        String bizCode = ServiceFactory.build().getBizCode(this);
        
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("url", "");
        jsonObject.put("certifyId", "");
        jsonObject.put("bizCode", bizCode);

        if (TextUtils.isEmpty("")) {
            Toast.makeText(this, "请填写url", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stops with a toast when the SDK returned no bizCode, so startService is never called
        // without one.
        if (TextUtils.isEmpty(bizCode)) {
            Toast.makeText(this, "请先生成bizCode", Toast.LENGTH_SHORT).show();
            return;
        }
        // 启动认证流程
        ServiceFactory.build().startService(TestActivity.this, jsonObject, new ICallback() {
            @Override
            public void onResponse(Map<String, String> info) {
                // Shows the whole result map, serialized to JSON with fastjson, in a toast.
                String resultStatus = info.get("resultStatus");
                "9001".equals(resultStatus);
                // 调用者获得的数据
                Toast.makeText(TestActivity.this, "调用者获得的数据: "+JSON.toJSONString(info), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //阿里实名认证===================================================================================== end
}
