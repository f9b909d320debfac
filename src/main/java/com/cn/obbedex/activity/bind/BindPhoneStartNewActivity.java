/*
 * Lets the user enter a new phone number to bind, check it locally and request a verification
 * message before moving on. newInstance passes the currently bound number as the login_phone
 * extra, which initData reads back into oldPhone. Each edit of et_phone restyles the confirm
 * button through setConfirmView. Tapping confirm runs sendMsg, which validates, shows loading and
 * posts the request. The success callback for that path opens BindPhoneNextNewActivity with the
 * typed number.
 */
package com.cn.obbedex.activity.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;

public class BindPhoneStartNewActivity extends BaseHttpActivity {


    EditText et_phone;
    LinearLayout ll_confirm;
    TextView tv_confirm;
    /**
     * Number already bound, read from the login_phone extra; sendMsg rejects an entry equal to it.
     */
    String oldPhone;

    public static void newInstance(Context context,String oldPhone) {
        Intent intent = new Intent(context, BindPhoneStartNewActivity.class);
        intent.putExtra("login_phone", oldPhone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_bind_phone_start_new;
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra leaves oldPhone null, so the same-number check in sendMsg never matches
        // a non-empty entry.
        oldPhone=getIntent().getStringExtra("login_phone");
    }

    @Override
    public void onSuccess(String path, String response, int position) {
        // Only the send-message path is handled here; any other path does nothing.
        switch (path) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                // The field is read again when the reply arrives, so the next screen gets whatever
                // et_phone holds at that moment.
                BindPhoneNextNewActivity.newInstance(this,et_phone.getText().toString());
                break;
        }
    }

    @Override
    public void onFaild(String path, String response, int position) {
        // Loading is dismissed for any failed path, and no message is shown here.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                et_phone.setText(null);
                break;
            case R.id.ll_confirm:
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
                setConfirmView();
            }

        });
    }

    /**
     * The active style is used only when the text is non-empty and passes
     * RegularUtil.isMobileNumber. For example, an empty field or a partial number keeps the greyed
     * background and COLOR_CBCBCB text.
     */
    private void setConfirmView() {
        if (TextUtils.isEmpty(et_phone.getText().toString()) || !RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ll_confirm.setBackgroundResource(R.drawable.activity_login_ll_fillet_3);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.COLOR_CBCBCB));
        } else {
            ll_confirm.setBackgroundResource(R.drawable.activity_login_ll_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        }
    }

    private void sendMsg() {
        // Checks run in order: empty, then mobile format, then equal to oldPhone. Each has its own
        // toast and an early return, so on invalid input no request is sent and loading is never
        // shown.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.show("请输入新手机号码");
            return;
        }
        if (!RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
         if (TextUtils.equals(et_phone.getText().toString(),oldPhone)) {
            ToastUtils.show("号码与当前绑定号码相同， 请重新输入");
            return;
        }
        loading.show();
        // The phone is trimmed before sending, and the second argument "6" is passed unchanged.
        HttpParam httpParam = HttpParam.sendMsg(et_phone.getText().toString().trim(), "6");
        postHttp("http://203.0.113.1:81/third/sendMsg", httpParam);
    }
}
