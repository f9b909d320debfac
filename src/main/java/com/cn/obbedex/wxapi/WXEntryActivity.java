/*
 * Receives the WeChat SDK's callbacks: onCreate and onNewIntent hand each intent to the SDK
 * handle, which calls onResp. A successful login authorization is recorded in the static fields,
 * and the activity finishes on every response, keeping no state besides those statics.
 */
package com.cn.obbedex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录授权回调：授权成功时保存 code，登录页在 onResume 中取走并请求 auth/login/wechat
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // 登录授权请求的 state，用于确认回调来自本应用的登录请求
    public static final String WX_STATE_LOGIN = "wechat_login";

    // 授权得到的 code
    public static String WX_ENTRY_CODE = null;

    // 是否有新的 code 待登录页处理
    public static boolean WX_ENTRY_CHANGE = false;

    /**
     * Created in onCreate and reused by onNewIntent, which only reaches an instance that already
     * exists.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback instead of the one that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Denied, cancelled and non-auth responses leave the static fields untouched, so a code
        // that is still waiting to be read stays.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // Calling equals on the constant lets a null state fall through instead of throwing.
            if (WX_STATE_LOGIN.equals(resp.state)) {
                WX_ENTRY_CODE = resp.code;
                WX_ENTRY_CHANGE = true;
            }
        }
        finish();
    }
}
