/*
 * Drives the login screen. Every login path first needs the agreement box ticked, either directly
 * or by accepting a protocol dialog, and each path ends in an HTTP call whose result returns
 * through onSuccess, keyed by request URL. WeChat login reads its auth code in onResume from
 * static fields in WXEntryActivity. QQ login collects the openid and profile through the Tencent
 * SDK and posts them from a worker thread, while one-tap login posts the JVerification result.
 * Responses lead to MainActivity, sex selection, sub-account selection or phone binding, and the
 * dataBean field carries a WeChat or QQ result into the user-detail step.
 */
package com.cn.obbedex.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.activity.StartActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.ImageBean;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.LoginProtocolDialog;
import com.cn.obbedex.dialog.SystemHintDialog;
import com.cn.obbedex.http.ClientUploadUtils;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.GsonUtil;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.utils.websocket.ChatWebSocket;
import com.cn.obbedex.wxapi.WXEntryActivity;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseHttpActivity {

    /**
     * Also used as the fragment tag for every LoginProtocolDialog shown here.
     */
    private final String TAG = "LoginActivity";

    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_3;
    }

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;


    @BindView(R.id.iv_login_protocol)
    ImageView iv_login_protocol;


    /**
     * Static so the JVerification SDK is initialised at most once per process rather than once per
     * activity instance.
     */
    public static boolean isInitJVerification = false;

    /**
     * Every login path checks this flag, and only setLoginProtocol changes it, which keeps it in
     * step with the checkbox image.
     */
    private boolean isLoginProtocol = false;
    private boolean isShowPhone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeLoginMap in onDestroy, so LoginConfig holds this activity only while
        // it exists.
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initView; otherwise EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        LoginConfig.removeLoginMap(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // initView calls.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Created here on the main thread, so handleMessage runs on the main looper.
        loginHandler = new LoginHandler(this);

        initProtocol();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both SDK clients are created before any click can reach weChatAuthorize or loginQQ,
        // which use api and mTencent without null checks.
        initWeChat();
        initQQ();
        showFirstDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity leaves the auth code in static fields. The flag and the code are both
        // cleared before posting, so each code is submitted once and a later resume does not send
        // it again.
        if (WXEntryActivity.WX_ENTRY_CHANGE && !TextUtils.isEmpty(WXEntryActivity.WX_ENTRY_CODE)){
            WXEntryActivity.WX_ENTRY_CHANGE = false;
            // Copies the code before the static field is nulled; the StringBuilder round trip
            // yields the same text.
            String code = new String(WXEntryActivity.WX_ENTRY_CODE);
            StringBuilder stringBuilder =  new StringBuilder(code);
            WXEntryActivity.WX_ENTRY_CODE =null;
            wxLogin(stringBuilder.toString());
            return;
        }
    }

    @Override
    public void onSuccess(String url, String json, int status) {
        // Each case string must match the URL passed to postHttp or getHttp in this class exactly,
        // or the response is silently ignored.
        switch (url){
            case "http://203.0.113.10:81/third/sendMsg":
                if (loading!=null && loading.isShowing())
                    loading.dismiss();
                break;

            case "http://203.0.113.10:81/auth/login/phone":
                // The one-tap phone result has its own handler, which dismisses loading inside
                // setLoginSuccess.
                setLoginSuccessDataPhone(json);
                break;

            // Both responses are parsed as LocalBean by the same handler.
            case "http://203.0.113.10:81/auth/login/wechat":
            case "http://203.0.113.10:81/auth/login/qq":
                if (loading!=null && loading.isShowing())
                    loading.dismiss();
                setLoginSuccessData(json);
                break;

            case "http://203.0.113.10:81/user/detail":

                if (loading!=null && loading.isShowing())
                    loading.dismiss();
                // Second step of the no-sex path: the detail lookup started by getUserDetail uses
                // the bound phone to choose between sex selection and phone binding.
                BaseObjectBean<UserBean> data = parseJsonToBean(json,new TypeToken<BaseObjectBean<UserBean>>() {}.getType());
                UserBean userBean = data.getData();
                if (userBean !=null){
                    String phone = userBean.getBindingPhone();
                    setLoginSuccessData2(phone);
                }else {
                    ToastUtils.show("登录失败");
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int status) {
        // Failures only close the loading dialog, leaving the user on this screen to try again.
        switch (url){
            case "http://203.0.113.10:81/third/sendMsg":
            case "http://203.0.113.10:81/user/detail":
            case "http://203.0.113.10:81/auth/login/wechat":
            case "http://203.0.113.10:81/auth/login/qq":
                if (loading!=null && loading.isShowing())
                    loading.dismiss();
                break;
        }
    }



    @OnClick({R.id.iv_login_protocol,
            R.id.ll_phone,
    R.id.iv_phone,R.id.iv_wx,R.id.ll_wx,R.id.iv_qq})
    public void onViewClicked(View view) {
        // Most buttons go through checkLoginProtocol with a type number that setLoginType maps to
        // a flow: 0 is account-id login, 2 is WeChat, 3 is QQ.
        switch (view.getId()) {
            case R.id.iv_login_protocol:
                setLoginProtocol();
                break;

            case R.id.iv_phone:
                checkLoginProtocol(0);
                break;

            case R.id.ll_wx:
                checkLoginProtocol(2);
                break;
            case R.id.ll_phone:
                // Same agreement gate as checkLoginProtocol, but it opens PhoneLoginActivity2
                // directly instead of going through setLoginType.
                if (isLoginProtocol){
                    startActivity(new Intent(LoginActivity.this, PhoneLoginActivity2.class));
                }else {
                    LoginProtocolDialog.newInstance(() -> {
                        // Forcing false first makes the toggle in setLoginProtocol always end in
                        // the ticked state, whatever the box showed before.
                        isLoginProtocol = false;
                        setLoginProtocol();
                        startActivity(new Intent(LoginActivity.this, PhoneLoginActivity2.class));
                    }).show(getSupportFragmentManager(), TAG);
                }
                break;

            case R.id.iv_qq:
                checkLoginProtocol(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ login request code
        if (requestCode == 11101) {
            // Hands the QQ activity result to the Tencent SDK before the superclass sees it; the
            // listener given here ignores every outcome.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sticky, so a logout event posted before this activity registered is still delivered once it
     * does. Only type 4 events are handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginout(MessageEvent messageEvent) {
        if (messageEvent.getType() == 4) {
            if (messageEvent.getAction() == EventConstants.REFRESH) {//token  失效
                // Session teardown runs in this order: stored user first, then the chat socket,
                // then ActivityController.LogOut.
                User.reset();
                ChatWebSocket.getChartWebSocket().closeWebSocket();
                ActivityController.LogOut();
            } else if (messageEvent.getAction() == EventConstants.DEVICE) {
                // The DEVICE action shows a system hint dialog instead of logging out.
                new SystemHintDialog(this).show();
            }
        }
    }



    private void initProtocol(){
        TextView tv_agreement = findViewById(R.id.login_agreement);
        String protoStr = "登录即代表同意《用户协议》与《隐私政策》";
        SpannableString ss = new SpannableString(protoStr);
        // Offsets into the 20-character text: 7 to 13 covers 《用户协议》 (indices 7..12) and 14 to 20
        // covers 《隐私政策》. Changing protoStr means recounting these.
        int userStart = 7, userEnd = 13, priStart = 14 , priEnd = ss.length();
        //协议一 点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity2.newInstance(LoginActivity.this,"用户协议", "http://203.0.113.10:81/rules/agreement");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan added below.
                ds.setUnderlineText(false);
            }
        };
        //协议二 点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity2.newInstance(LoginActivity.this,"隐私政策","http://203.0.113.10:81/rules/privacy");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Each span covers the half-open range from start to end, so the end index itself is not
        // styled.
        ss.setSpan(clickableSpan1, userStart, userEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, priStart, priEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置协议一 颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#222222"));
        //设置协议二 颜色
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#222222"));
        ss.setSpan(foregroundColorSpan1, userStart, userEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan2, priStart, priEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; the transparent
        // highlight hides the pressed background.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(Color.TRANSPARENT);
        tv_agreement.setText(ss);
    }


    private void initEditText(){
    }

    private void setConfirmView(){
    }



    private void setEditText(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmView();
            }
        });
    }


    /**
     * Toggles the flag and swaps the checkbox image. Ticking also calls
     * StartActivity.initOpenInstall, so that call repeats on every tick, not only the first.
     */
    private void setLoginProtocol(){
        if (isLoginProtocol) {
            isLoginProtocol = false;
            iv_login_protocol.setImageResource(R.mipmap.login_protocol_2);
        }else {
            isLoginProtocol = true;
            iv_login_protocol.setImageResource(R.mipmap.login_protocol_1);
            StartActivity.initOpenInstall();

        }
    }
    /**
     * Runs only on the first launch: User stores a marker, and once it is non-empty the agreement
     * dialog is not shown again.
     */
    private void showFirstDialog(){
        String dialog = User.getStartMainDialog(this);
        if (TextUtils.isEmpty(dialog)) {
            User.putStartMainDialog(this);
            // -1 matches no case in setLoginType, so accepting this dialog only ticks the
            // agreement and starts no login.
            checkLoginProtocol(-1);
        }
    }


    /**
     * With the box ticked, the flow starts at once. Otherwise the protocol dialog runs it after
     * the user accepts, ticking the box on the way.
     */
    private void checkLoginProtocol(int loginType){
        if (isLoginProtocol) {
            setLoginType(loginType);
        }
        else {
            LoginProtocolDialog.newInstance(() -> {
                isLoginProtocol = false;
                setLoginProtocol();
                setLoginType(loginType);
            }).show(getSupportFragmentManager(), TAG);
        }
    }
    /**
     * Any type without a case, such as -1, does nothing.
     */
    private void setLoginType(int loginType){
        switch (loginType){
            case 0:
                startActivity(new Intent(LoginActivity.this, IdLoginActivity.class));
                break;

            case 1:
                startActivity(new Intent(LoginActivity.this, PhoneLoginActivity.class));
                break;

            case 2:
                weChatAuthorize();
                break;

            case 3:
                loginQQ();
                break;

            case 4:
                loginAuth();
                break;
        }
    }

    /**
     * Shared first step of the login responses: it closes loading and returns the data part.
     * Callers treat a null result as a failed login.
     */
    private LocalBean.DataBean setLoginSuccess(String json){
        if (loading.isShowing())
            loading.dismiss();
        LocalBean localBean = parseJsonToBean(json, LocalBean.class);
        LocalBean.DataBean dataBean = localBean.getData();
        return dataBean;

    }

    /**
     * A stored sex means an existing profile, which goes to sub-account selection with its phone
     * number; otherwise the user picks a sex first.
     */
    private void setLoginSuccessDataPhone(String json){
        LocalBean.DataBean dataBean = setLoginSuccess(json);
        if (dataBean==null){
            ToastUtils.show("登录失败");
            return;
        }
        if (!TextUtils.isEmpty(dataBean.getSex())) {
            LoginSubAccountActivity.newInstance(this,dataBean.getPhoneNumber(),dataBean);
        }else {
            LoginSexActivity.newInstance(this, dataBean);
        }
    }
    LoginHandler loginHandler;
    /**
     * A message with what 10 carries an image path in obj and starts the QQ avatar upload.
     */
    public static class LoginHandler extends Handler {
        WeakReference<LoginActivity> reference;
        LoginHandler(LoginActivity activity) {
            reference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    // The weak reference is cleared once the activity is collected; the message is
                    // then dropped.
                    if (reference!=null && reference.get()!=null){
                        String url = String.valueOf(msg.obj);
                        reference.get().uploadAvatarQQ(url);
                    }
                    break;
            }

        }
    }


    /**
     * Holds the WeChat or QQ result from setLoginSuccessData until setLoginSuccessData2 reads it
     * after the user-detail response. Null there means the first step failed.
     */
    LocalBean.DataBean dataBean;
    private void setLoginSuccessData(String json){
        LocalBean.DataBean dataBean = setLoginSuccess(json);
        this.dataBean = dataBean;
        if (dataBean==null){
            ToastUtils.show("登录失败");
            return;
        }
        // A non-empty sex marks a complete profile, so the login is saved through LoginConfig and
        // MainActivity replaces this screen.
        if (!TextUtils.isEmpty(dataBean.getSex())) {
            LoginConfig.loginSuccessData(dataBean);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }else {
            // The token is saved ahead of the detail request, whose answer picks the next screen
            // in setLoginSuccessData2.
            User.putAppToken(dataBean.getToken());
            getUserDetail(dataBean.getUserId());
        }
    }

    private void setLoginSuccessData2(String bindingPhone){
        if (dataBean == null){
            ToastUtils.show("登录失败");
            return;
        }
        // A bound phone means only the sex is missing; with no bound phone the user binds one
        // first.
        if (!TextUtils.isEmpty(bindingPhone)) {
            LoginSexActivity.newInstance(this, dataBean);
        } else {
            LoginBindPhoneActivity.newInstance(this, dataBean);
        }

    }

    private void sendMsg(){
    }

    private void setShowPhone(){
    }

    //微信登录
    private IWXAPI api;
    private void initWeChat(){
        // weChatAuthorize relies on api being set here, with the same app id passed to both calls.
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    public void weChatAuthorize() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back to WXEntryActivity with the reply; the code then reaches
        // wxLogin through onResume.
        req.state = WXEntryActivity.WX_STATE_LOGIN;
        api.sendReq(req);
    }
    private void wxLogin(String code){
        if (loading!=null)
        loading.show();
        postHttp("http://203.0.113.10:81/auth/login/wechat", HttpParam.wxLogin(code));
    }

    //QQ登录
    public static Tencent mTencent;
    /**
     * Set from the openid in initOpenidAndToken; with qqName it forms the QQ login request.
     */
    String qqId;
    /**
     * Called by the SDK after QQ authorisation: it stores the openid and token, then fetches the
     * profile that leads to qqLogin.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            updateUserInfo();
        }
    };

    private void initQQ(){
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
    }
    public void loginQQ() {
        // The get_user_info scope is what later allows UserInfo.getUserInfo in updateUserInfo.
        mTencent.login(this, "get_user_info", loginListener);
    }

    private class BaseUiListener extends DefaultUiListener {
        @Override
        public void onComplete(Object response) {
            // Null or empty JSON responses are ignored, so doComplete only ever receives an object
            // with at least one key.
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject)response);
        }
        /**
         * Empty hook; loginListener overrides it.
         */
        protected void doComplete(JSONObject values) {
        }
        @Override
        public void onError(UiError e) {
            LogUtils.showLogI("测试", "onError: "+e.errorDetail);
        }
        @Override
        public void onCancel() {
            LogUtils.showLogI("测试", "onCancel: ");
        }

    }
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws when a key is absent, so qqId and the session are set only if all
            // three keys exist; the catch leaves any earlier values in place.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");  //  授权过期时间
            String openId = jsonObject.getString("openid");
            qqId = openId;
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // Without these calls the session stays invalid and updateUserInfo does nothing.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch(Exception e) {
        }
    }

    String qqName;
    private void updateUserInfo() {
        // The session becomes valid only after initOpenidAndToken has set the token and openid.
        if (mTencent != null && mTencent.isSessionValid()) {
            DefaultUiListener defaultUiListener =  new DefaultUiListener(){
                @Override
                public void onComplete(Object response) {
                    loading.show();
                    // Parsing and the login POST run on a plain thread, started after loading is
                    // shown.
                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            // nickname is optional; without it, qqName keeps its previous value,
                            // which may be null.
                            if (json.has("nickname")) {
                                try {
                                    qqName = json.getString("nickname");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The login request is sent only when figureurl_qq is present, and
                            // that URL is passed as the avatar.
                            if (json.has("figureurl_qq")){
                                try {
                                    String url = json.getString("figureurl_qq");
                                    if (mTencent != null) {
                                    qqLogin(qqId, qqName, url);
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(UiError uiError) {

                }
            };
            UserInfo userInfo = new UserInfo(this, mTencent.getQQToken());
            userInfo.getUserInfo(defaultUiListener);
        }
    }
    /**
     * Built on the first upload and then reused; the null check on httpBuilder guards both fields.
     */
    private OkHttpClient.Builder httpBuilder;
    private OkHttpClient okHttpClient;
    private void uploadAvatarQQ(String filePath) {
        if (httpBuilder==null){
            httpBuilder = new OkHttpClient.Builder();
            // Connect, write and read each get 1000 seconds.
            okHttpClient = httpBuilder
                    .connectTimeout(1000L, TimeUnit.SECONDS)
                    .writeTimeout(1000L, TimeUnit.SECONDS)
                    .readTimeout(1000L, TimeUnit.SECONDS)
                    .build();
        }
        try {
            // enqueue runs these callbacks on OkHttp background threads, not on the main thread.
            okHttpClient.newCall(ClientUploadUtils.uploadImg(filePath)).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (loading.isShowing())
                        loading.dismiss();
                    ToastUtils.show("上传失败");
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.body().string());
                        // Success is code 200 inside the JSON body, not the HTTP status. The
                        // uploaded image URL then becomes the avatar in qqLogin.
                        if (jsonObject.getInt("code") == 200){
                            ImageBean imageBean = GsonUtil.parseJsonToBean(jsonObject.getString("data"),ImageBean.class);
                            if ( mTencent!= null ) {
                                qqLogin(qqId, qqName, imageBean.getUrl());
                            }
                        }else {
                            if (loading.isShowing())
                                loading.dismiss();
                            // Any other code shows the server's msg text.
                            ToastUtils.show( jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        if (loading.isShowing())
                            loading.dismiss();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    private void qqLogin(String qqId,String qqName,String figureurl){
        // Its response arrives in onSuccess under the QQ case and goes to setLoginSuccessData.
        postHttp("http://203.0.113.10:81/auth/login/qq", HttpParam.qqLogin(qqId,qqName,figureurl));
    }


    //一键登录
    private void loginAuth(){
        //如果sdk未初始化，首先设置调试模式，然后初始化JVerificationInterface，设置回调监听。存在则直接调用loginAuth接口
        initJVerification();
        LoginSettings settings = new LoginSettings();
        /**设置超时时间，单位毫秒*/
        settings.setAutoFinish(true);
        // 15 * 1000 = 15000 ms, i.e. 15 seconds.
        settings.setTimeout(15 * 1000);
        /**设置授权页事件监听，可通过cmd判断事件类型，msg值为回调的文字信息*/
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.showLogI(TAG, "登录 监听 cmd=" + cmd + ", msg=" + msg);
            }
        });
        /**拉起授权页*/
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult( int code, String content, String operator) {
                LogUtils.showLogI(TAG, "登录 code=" + code + " ,operator=" + operator);

                // Only 6000 counts as success, and content is passed on to phoneLogin.
                if (code == 6000) {
                    LogUtils.showLogI(TAG, "登录成功 code=" + code + " ,operator=" + operator);
                    phoneLogin(content);
                } else {
                    LogUtils.showLogI(TAG, "登录失败 code=" + code + ", message=" + content);
                    // Codes 2005 and 2003 get a network-error message; every other failure code
                    // gets a hint to turn on mobile data.
                    if (code ==  2005 || code == 2003){
                        ToastUtils.show("网络连接异常");
                    }else {
                        ToastUtils.show("使用一键登录,需要开启手机流量");
                    }

                }
            }
        });
    }
    private void phoneLogin(String content){
        loading.show();
        // The result arrives in onSuccess and goes to setLoginSuccessDataPhone.
        postHttp("http://203.0.113.10:81/auth/login/phone", HttpParam.phoneLogin(content));
    }
    private void initJVerification(){
        /**sdk debug模式*/
        if (!isInitJVerification) {
            // The flag is set before the init callback arrives, so init runs once per process
            // whatever code the callback reports.
            isInitJVerification = true;
            JVerificationInterface.setDebugMode(false);
            // The start time only feeds the elapsed milliseconds in the init log line.
            final long start = System.currentTimeMillis();

        /**极光登录初始化方法*/
            JVerificationInterface.init(App.getInstance(), new RequestCallback<String>() {
                @Override
                public void onResult(int code, String msg) {
                    LogUtils.showLogI("MyApp",
                            "测试 极光登录 [init] code = " + code + " result = " + msg + " consists = " + (System.currentTimeMillis() - start));
                }
            });
        }
    }
    private void getUserDetail(String userId){
        loading.show();
        // The response supplies bindingPhone for setLoginSuccessData2.
        getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(userId));
    }

}
