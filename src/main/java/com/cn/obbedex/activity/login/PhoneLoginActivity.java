/*
 * Collects a phone number and asks the server to send a verification code to it. On success it
 * opens PhoneLoginNextActivity with that number and closes itself. A text watcher swaps the
 * confirm arrow's image as the input becomes a valid mobile number, and a tap on confirm repeats
 * the same check before sending. The screen is held in LoginConfig's login map from onCreate to
 * onDestroy.
 */
package com.cn.obbedex.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.RegularUtil;

public class PhoneLoginActivity extends BaseHttpActivity {

    EditText et_phone;
    ImageView iv_confirm;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String result, int state) {
        switch (url) {
            case "http://203.0.113.10:81/third/sendMsg": //手机号验证码登录接口返回
                if (loading != null && loading.isShowing()) loading.dismiss();
                PhoneLoginNextActivity.newInstance(this, et_phone.getText().toString());
                finish();
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int state) {
        // Any failed request only dismisses the loading dialog, so the user stays on this screen
        // and can try again.
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the field fires afterTextChanged, which sets the confirm image back to
                // login_next_1.
                et_phone.setText(null);
                break;
            case R.id.iv_confirm:
                sendMsg();
                break;
        }
    }

    private void initEditText() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmImage(s);
            }
        });
    }

    /**
     * Picks login_next_2 for a non-empty, valid mobile number and login_next_1 otherwise; for
     * example, a partly typed number keeps login_next_1.
     */
    private void setConfirmImage(Editable s) {
        if (!TextUtils.isEmpty(s) && RegularUtil.isMobileNumber(s.toString())) {
            iv_confirm.setImageResource(R.mipmap.login_next_2);
        } else {
            iv_confirm.setImageResource(R.mipmap.login_next_1);
        }
    }

    private void sendMsg() {
        // Same check as setConfirmImage, so a tap on the inactive arrow sends nothing and shows no
        // loading dialog.
        if (!TextUtils.isEmpty(et_phone.getText().toString()) && RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            loading.show();
            postHttp("http://203.0.113.10:81/third/sendMsg", HttpParam.sendMsg(et_phone.getText().toString().trim(), "2"));
        }
    }

}
