/*
 * First step of resetting an account ID's password. The user types an account ID and a phone
 * number, and confirm sends a verification message to that phone. The activity registers itself
 * with LoginConfig in onCreate and removes itself in onDestroy. Typing in et_phone swaps the
 * confirm image. The success callback for the send-message path hands the trimmed phone and ID to
 * IdForgotPasswordNextActivity.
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
import com.cn.obbedex.utils.ToastUtils;

/**
 * 忘记密码
 */
public class IdForgotPasswordActivity extends BaseHttpActivity {


    EditText et_phone;

    ImageView iv_confirm;
    EditText et_id;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_forgot_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removeLoginMap call in onDestroy, so the entry lasts exactly as long as
        // the activity.
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        setEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onSuccess(String path, String response, int position) {
        switch (path) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
              IdForgotPasswordNextActivity.newInstance(this,et_phone.getText().toString().trim(),et_id.getText().toString().trim());

                break;
        }
    }

    @Override
    public void onFaild(String path, String response, int position) {
        // On failure of the send-message path, loading is dismissed and nothing else is shown
        // here.
        switch (path) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm:
                sendMsg();
                break;
        }
    }

    private void setEditText() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only et_phone drives the confirm image; et_id has no watcher and is checked only
                // when confirm is tapped.
                setConfirmImage(s);
            }
        });

 
    }

    private void setConfirmImage(Editable s) {
        // For example, an empty field or a number that RegularUtil.isMobileNumber rejects shows
        // login_next_1, and a valid number shows login_next_2.
        if (TextUtils.isEmpty(s) || !RegularUtil.isMobileNumber(s.toString())) {
            iv_confirm.setImageResource(R.mipmap.login_next_1);
        } else {
            iv_confirm.setImageResource(R.mipmap.login_next_2);
        }
    }

    private void sendMsg() {
        // Validation runs in order: ID first, then empty phone, then phone format. The first
        // failure shows its toast and returns before loading is shown.
        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtils.show("请输入账号ID");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ToastUtils.show("请输入正确手机号码");
            return;
        }

      
        loading.show();
        // Only the trimmed phone and "2" are sent; the ID is carried to the next screen instead.
        HttpParam httpParam=HttpParam.sendMsg(et_phone.getText().toString().trim(),"2");
        postHttp("http://203.0.113.1:81/third/sendMsg", httpParam);
    }
}
