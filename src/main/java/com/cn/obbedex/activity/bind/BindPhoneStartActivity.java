/*
 * First screen for changing the bound phone. It shows the account's current number masked and, on
 * confirm, asks the server to send a code to that number. Once the send succeeds, it opens
 * BindPhoneNextOldActivity with the number. A missing user or empty bound number stops the flow
 * with a toast before any request is made. The loading dialog shown before the request is
 * dismissed in both callbacks.
 */
package com.cn.obbedex.activity.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.TextUtil;
import com.cn.obbedex.utils.ToastUtils;

public class BindPhoneStartActivity extends BaseHttpActivity {


    TextView tv_content;


    @Override
    protected int getLayoutById() {
        return R.layout.activity_bind_phone_start;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_content.setText("您当前已经绑定手机： " + TextUtil.getHidePhone(User.getUserBean().getBindingPhone()));
    }


    @Override
    public void onSuccess(String Url, String result, int id) {
        switch (Url) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                // The number is read again from User at this point, not stored when the request
                // was made.
                BindPhoneNextOldActivity.newInstance(BindPhoneStartActivity.this, User.getUserBean().getBindingPhone());
                break;
        }
    }

    @Override
    public void onFaild(String Url, String errorMsg, int id) {
        switch (Url) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                break;
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                sendMsg();
                break;
        }
    }

    private void sendMsg() {
        // Checks both the user object and its bound number, so no request is ever posted without a
        // target number.
        if(User.getUserBean()==null || TextUtils.isEmpty(User.getUserBean().getBindingPhone())){
            ToastUtils.show("未绑定手机");
            return;
        }
        loading.show();
        postHttp("http://203.0.113.1:81/third/sendMsg", HttpParam.sendMsg(User.getUserBean().getBindingPhone(), "6"));
    }
}
