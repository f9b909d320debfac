/*
 * First screen of the empty-phone binding flow. The user types a mobile number, and the confirm
 * button changes its look as the text becomes or stops being a valid number. Tapping the button
 * checks the number again, then posts a sendMsg request while a loading dialog is shown. Only a
 * successful reply opens BindPhoneEmptyNextActivity with the typed number; a failure just
 * dismisses the dialog and leaves the user on this screen to try again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;

/**
 * 绑定手机一
 */
public class BindPhoneEmptyStartActivity extends BaseHttpActivity {
    /**
     * BindPhoneEmptyStartActivity_ViewBinding assigns these fields; initEditText needs et_phone to
     * be bound before initView calls it.
     */
    EditText et_phone;
    LinearLayout ll_confirm;
    TextView tv_confirm;

    ImageView iv_clear;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BindPhoneEmptyStartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_bind_phone_empty_start;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String url, String result, int tag_request) {
        switch (url) {
            case "http://203.0.113.1:81/third/sendMsg":
                if (loading != null && loading.isShowing())
                    loading.dismiss();
                // The next screen gets the field's text as it reads when the reply arrives.
                BindPhoneEmptyNextActivity.newInstance(this, et_phone.getText().toString());
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int tag_request) {
        // Every failed request ends here, whatever its URL, and this method shows no message.
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                sendMsg();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the TextWatcher, which puts the confirm button back to
                // its inactive look.
                et_phone.setText(null);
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
                // Runs after every edit, so the button's look always matches the current text.
                setConfirmView();
            }
        });
    }

    /**
     * Uses the active look (fillet_1 background, dark text) only when the text is non-empty and
     * RegularUtil accepts it as a mobile number; otherwise it uses the grey inactive look. The
     * button stays clickable either way, which is why sendMsg repeats both checks.
     */
    private void setConfirmView() {
        if (!TextUtils.isEmpty(et_phone.getText().toString()) && RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ll_confirm.setBackgroundResource(R.drawable.activity_login_ll_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        } else {
            ll_confirm.setBackgroundResource(R.drawable.activity_login_ll_fillet_3);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.COLOR_CBCBCB));
        }
    }
    /**
     * 获取验证码
     */
    private void sendMsg() {
        if (!TextUtils.isEmpty(et_phone.getText().toString())) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }
        // The empty check comes before the format check, so an empty field gets its own prompt
        // instead of the invalid-number message.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        loading.show();
        // The trimmed number is sent, and the reply is handled in onSuccess or onFaild.
        postHttp("http://203.0.113.1:81/third/sendMsg", HttpParam.sendMsg(et_phone.getText().toString().trim(), "6"));
    }

}
