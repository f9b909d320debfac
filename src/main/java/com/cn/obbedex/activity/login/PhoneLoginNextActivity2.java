/*
 * Runs the first step of phone login: the user types a mobile number into et_id, and ll_phone is
 * restyled as the number becomes valid. Tapping ll_phone requests an SMS code. On success,
 * PhoneLoginNextActivity opens with the typed number; any failure just hides the loading dialog.
 */
package com.cn.obbedex.activity.login;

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
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;

public class PhoneLoginNextActivity2 extends BaseHttpActivity {
    EditText et_id;
    LinearLayout ll_phone;
    TextView tv_confirm;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_phone_login_next_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with LoginConfig; onDestroy removes it again.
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
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String path, String result, int position) {
        switch (path) {
            case "http://203.0.113.10:81/third/sendMsg":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                // The number is read from et_id again when the response arrives, so the next
                // screen gets whatever the field holds at that moment.
                PhoneLoginNextActivity.newInstance(this, et_id.getText().toString());
                break;
        }
    }

    @Override
    public void onFaild(String path, String result, int position) {
        // Dismisses loading for any failed request; the user stays here and can tap ll_phone
        // again.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_phone:
                sendMsg();
                break;
        }
    }

    private void initEditText() {
        setEditText(et_id);
    }

    private void setEditText(EditText editText) {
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

    private void setConfirmView() {
        // ll_phone and tv_confirm take the active style only when the text passes
        // RegularUtil.isMobileNumber. The style is only visual, because ll_phone stays clickable
        // and sendMsg repeats the checks.
        if (!TextUtils.isEmpty(et_id.getText().toString()) && RegularUtil.isMobileNumber(et_id.getText().toString())) {
            ll_phone.setBackgroundResource(R.drawable.activity_login_ll_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        } else {
            ll_phone.setBackgroundResource(R.drawable.activity_login_ll_fillet_3);
            tv_confirm.setTextColor(ContextCompat.getColor(this, R.color.COLOR_CBCBCB));
        }
    }

    private void sendMsg() {
        // An empty number and a malformed number each get their own toast and make no request;
        // only a number that passes both checks shows loading and posts.
        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (!RegularUtil.isMobileNumber(et_id.getText().toString())) {
            ToastUtils.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }
        // Loading stays up until onSuccess or onFaild dismisses it.
        loading.show();
        postHttp("http://203.0.113.10:81/third/sendMsg", HttpParam.sendMsg(et_id.getText().toString().trim(), "2"));
    }
}
