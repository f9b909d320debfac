/*
 * Receives WeChat payment callbacks the same way: each intent goes to the SDK handle, onResp
 * stores the result code of a pay response in the static payCode, and the activity finishes
 * whatever the response.
 */
package com.cn.obbedex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：保存 errCode（0 成功），发起支付的页面在 onResume 中读取后重置为 -100
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    // 最近一次支付结果，-100 表示没有待处理的结果
    public static int payCode = -100;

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
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types leave payCode as it was, so an unread result is not lost.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Overwrites any earlier unread code, so only the latest payment result is kept;
            // failures and cancels arrive as nonzero codes.
            payCode = baseResp.errCode;
        }
        finish();
    }
}
