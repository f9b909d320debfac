/*
 * Login screen offering password, phone and WeChat sign-in, gated by an agreement checkbox that
 * must be ticked before any route runs. Taps go through checkLoginProtocol, which either proceeds
 * to setLoginType or first shows a consent dialog that ticks the box. WeChat sign-in sends an auth
 * request through the SDK. On return, onResume reads the code that WXEntryActivity leaves in
 * static fields and posts it to the server, and a success reply is stored by LoginConfig before
 * MainActivity opens. While alive, the screen also listens on EventBus for sticky logout and
 * device events.
 */
package com.cn.obbedex.acsc.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.activity.login.IdLoginActivity;
import com.cn.obbedex.activity.login.PhoneLoginActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.LoginProtocolDialog;
import com.cn.obbedex.dialog.SystemHintDialog;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.websocket.ChatWebSocket;
import com.cn.obbedex.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginActivity extends BaseHttpActivity {
     private final String TAG ="LoginActivity";
    private IWXAPI api;
    /**
     * Whether the agreement box is ticked; it starts false on every new instance, so consent is
     * asked again unless the icon is tapped.
     */
    private boolean isLoginProtocol =false;
    @BindView(R.id.iv_login_protocol)
     ImageView iv_login_protocol;


    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_2;
    }

    @Override
    protected void initView() {
        super.initView();
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initProtocol();
    }



    @Override
    protected void initData(Bundle bundle) {
        // initWeChat runs first so api is set before any tap can reach weChatAuthorize.
        initWeChat();
        showFirstDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity hands the auth code back through static fields. The flag is cleared
        // before the request and the code nulled after it, so returning to this screen again does
        // not resend the same code.
        if (WXEntryActivity.WX_ENTRY_CHANGE && !TextUtils.isEmpty(WXEntryActivity.WX_ENTRY_CODE)) {
            WXEntryActivity.WX_ENTRY_CHANGE = false;
            wxLogin(WXEntryActivity.WX_ENTRY_CODE);
            WXEntryActivity.WX_ENTRY_CODE = null;
        }
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        // Responses are matched by exact URL string, so this label must stay identical to the URL
        // wxLogin posts to.
        switch (url) {
            case "http://203.0.113.10:81/auth/login/wechat":
                setLoginSuccessData(result);
                break;
            default:
                break;
        }

    }

    @Override
    public void onFaild(String Url, String e, int id) {
        // Only the WeChat request is handled, and dismissing the loading dialog is the only
        // failure feedback; no message is shown.
        switch (Url) {
            case "http://203.0.113.10:81/auth/login/wechat":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Maps each tap to a route code for checkLoginProtocol: phone row 1, phone icon 0 (password
     * login), WeChat 2; the agreement icon only toggles the box.
     */
    @OnClick({R.id.ll_phone, R.id.ll_wx, R.id.iv_phone,R.id.iv_login_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                checkLoginProtocol(1);
                break;
            case R.id.iv_phone:
                checkLoginProtocol(0);
                break;
            case R.id.ll_wx: //微信登录
                checkLoginProtocol(2);
                break;
            case R.id.iv_login_protocol:
                setLoginProtocol();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before this subscriber registers, such as the logout event from
     * SettingActivity, is still delivered on registration. Type 4 with REFRESH clears the user,
     * closes the chat socket and calls ActivityController.LogOut, while DEVICE shows a system hint
     * dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginout(MessageEvent event) {
        if (event.getType() == 4) {
            if (event.getAction() == EventConstants.REFRESH) {
                User.reset();
                ChatWebSocket.getChartWebSocket().closeWebSocket();
                ActivityController.LogOut();
            } else if (event.getAction() == EventConstants.DEVICE) {
                new SystemHintDialog(this).show();
            }
        }
    }

    /**
     * 设置点击事件
     */
    private void initProtocol() {

        TextView loginProtocol = findViewById(R.id.login_agreement);

        // Index example for the spans below: the first bracketed title occupies characters 7 to
        // 12, so 7..13 with an exclusive end covers it exactly. Character 13 is the joining word,
        // and the second title runs from 14 to the end of the 20-character string.
        SpannableString spannableString = new SpannableString("登录即代表同意《用户协议》与《隐私政策》");
        //setSpan（）的参数依次为样式、开始位置、结束位置和标志
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                AgreementActivity2.newInstance(LoginActivity.this, "用户协议", "http://203.0.113.10:81/rules/agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline; the colour comes from the ForegroundColorSpan
                // set below.
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity2.newInstance(LoginActivity.this, "隐私政策", "http://203.0.113.10:81/rules/privacy");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 14, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans receive no taps; the transparent highlight
        // hides the tint shown while a link is pressed.
        loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        loginProtocol.setHighlightColor(Color.TRANSPARENT);
        loginProtocol.setText(spannableString);
    }

    /**
     * Toggles the agreement state and swaps the icon to match: true shows login_protocol_1, false
     * shows login_protocol_2.
     */
    private void setLoginProtocol() {
        if (isLoginProtocol) {
            isLoginProtocol = false;
            iv_login_protocol.setImageResource(R.mipmap.login_protocol_2);
        } else {
            isLoginProtocol = true;
            iv_login_protocol.setImageResource(R.mipmap.login_protocol_1);
        }



    }

    /**
     * 显示dialog
     */
    private void showFirstDialog() {
        // Runs only while the stored marker is empty, which putStartMainDialog ends; route -1
        // means consenting here does nothing further.
        if (TextUtils.isEmpty(User.getStartMainDialog(this))) {
            User.putStartMainDialog(this);
            checkLoginProtocol(-1);
        }

    }

    /**
     * 检查
     *
     * @param type
     */
    private void checkLoginProtocol(int type) {
        if (isLoginProtocol) {
            setLoginType(type);
        } else {
            LoginProtocolDialog.newInstance(() -> {
                // Set to false first because setLoginProtocol toggles; starting from false
                // guarantees it ends true with the ticked icon before the chosen route runs.
                isLoginProtocol = false;
                setLoginProtocol();
                setLoginType(type);
            })
                    .show(getSupportFragmentManager(), TAG);
        }
    }

    /**
     * 操作
     *
     * @param type
     */
    private void setLoginType(int type) {
        // Route codes: -1 does nothing beyond the consent already given, and any value outside -1
        // to 2 is ignored as well.
        switch (type) {
            case -1: //仅显示协议弹窗
                break;
            case 0: //密码登录
                startActivity(new Intent(this, IdLoginActivity.class));
                break;
            case 1://手机号登录
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case 2://微信登录
                weChatAuthorize();
                break;
        }
    }

    /**
     * 设置登录成功信息
     *
     * @param result
     */
    private void setLoginSuccessData(String result) {
        // Dismisses the spinner shown by wxLogin and stores the result through LoginConfig;
        // finishing afterwards keeps back navigation from returning to this screen.
        if (loading.isShowing()) {
            loading.dismiss();
        }
        LoginConfig.loginSuccessData(result);
        MainActivity.start(this, new Intent());
        this.finish();
    }

    /**
     * 初始化微信 API
     */
    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信登录授权操作
     */
    public void weChatAuthorize() {
        // The request is handed to the WeChat app; its answer comes back via WXEntryActivity and
        // is picked up in onResume, not here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


    /**
     * 微信登录
     *
     * @param code
     */
    private void wxLogin(String code) {
        // The spinner stays up until onSuccess or onFaild for this URL dismisses it.
        loading.show();
        postHttp("http://203.0.113.10:81/auth/login/wechat", HttpParam.wxLogin(code));
    }
}
