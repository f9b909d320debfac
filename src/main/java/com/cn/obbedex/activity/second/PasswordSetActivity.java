/*
 * Sets a secondary password. Both inputs trigger a check that highlights the confirm button once
 * each holds at least six characters. Confirm validates length and equality, then posts both
 * entries with the current user id. On success it forwards to RedeemPasswordActivity with the
 * caller's activityName, or shows a toast when none was given, and closes itself in both cases.
 */
package com.cn.obbedex.activity.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ToastUtils;

/**
 * 设置二级密码
 */

public class PasswordSetActivity extends BaseHttpActivity {
    EditText et_1;
    EditText et_2;
    TextView tv_confirm;
    /**
     * Name of the screen that started this one; empty or null means the password is being set on
     * its own.
     */
    String activityName;

    public static void actionStart(Context context, String activity) {
        Intent intent = new Intent(context, PasswordSetActivity.class);
        intent.putExtra("activity", activity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_second_password_set;
    }


    @Override
    protected void initView() {
        super.initView();
        // Both fields get the same watcher, so typing in either re-evaluates the button style.
        setEditText(et_1);
        setEditText(et_2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activityName = getIntent().getStringExtra("activity");
    }


    @Override
    public void onSuccess(String url, String data, int id) {
        switch (url) {
            case "http://203.0.113.1:81/user/setSecondaryPassWord":
                // TextUtils.isEmpty treats null and "" alike, so starting without the extra takes
                // the toast branch.
                if (!TextUtils.isEmpty(activityName)) {
                    RedeemPasswordActivity.actionStart(this, activityName);
                } else {
                    ToastUtils.show("设置成功");
                }
                // Runs on both branches, so this screen never stays open beneath
                // RedeemPasswordActivity.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String data, int id) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm:
                checkEditText2();
                break;

            default:
                break;
        }
    }

    private void setEditText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEditText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkEditText() {
        // This highlight needs at least six characters in each field; e.g. 6 and 5 characters keep
        // the plain style.
        if (et_1.getText().length() >= 6 && et_2.getText().length() >= 6) {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_2);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
        } else {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
        }
    }

    private void checkEditText2() {
        // Rules run in order and the first failing one shows its toast and stops.
        if (et_1.getText().length() < 6) {
            ToastUtils.show("请输入六位密码");
            return;
        }
        if (et_2.getText().length() < 6) {
            ToastUtils.show("请再次输入六位密码");
            return;
        }
        // Reached only when both entries have at least six characters, so a short entry is
        // reported as short, not as a mismatch.
        if (!et_1.getText().toString().equals(et_2.getText().toString())) {
            ToastUtils.show("密码输入不一致");
            return;
        }
        secondPassWord();
    }

    private void secondPassWord() {
        // Both entries are sent, together with the user id from User.
        postHttp("http://203.0.113.1:81/user/setSecondaryPassWord", HttpParam.secondPassWord(User.getAppUserId(),
                et_1.getText().toString(), et_2.getText().toString()));
    }
}
