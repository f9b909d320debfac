/*
 * Screen for changing the second-level password. Three fields take the old password, the new one
 * and its repeat, and every keystroke restyles the confirm button. A confirm click runs
 * checkEditText, which sends all three values through the base class's postHttp only when each
 * field has at least six characters and the last two match. onSuccess picks the reply by its URL,
 * shows a success toast and closes the screen.
 */
package com.cn.obbedex.activity.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @名称： UpdateSecondPasswordActivity
 * @描述： 修改二级密码界面
 */

public class UpdateSecondPasswordActivity extends BaseHttpActivity {

    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Copy of the 'activity' extra set by actionStart; SettingActivity passes null, so it can be
     * null.
     */
    String activityName;

    @Override
    protected void initView() {
        super.initView();
        setEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activityName = getIntent().getStringExtra("activity");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_update_second_password;
    }

    @Override
    public void onSuccess(String postUrl, String response, int tag) {
        // Replies are routed by exact URL string, so this case must match the string sent in
        // editSecondaryPassWord character for character; any other URL is ignored.
        switch (postUrl) {
            case "http://203.0.113.1:81/user/editSecondaryPassWord":
                ToastUtils.show("修改成功");
                // If SettingActivity opened this screen, its onResume runs again after this and
                // refetches the user detail.
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                checkEditText();
                break;
        }
    }

    @Override
    public void onFaild(String postUrl, String error, int code) {

    }

    //监听三个输入框，刷新确认按钮的样式
    private void setEditText() {
        setEditText(et_1);
        setEditText(et_2);
        setEditText(et_3);
    }

    private void setEditText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change in any of the three fields, deletions included, so the
                // button reverts as soon as one field is emptied.
                checkSetEditText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkSetEditText() {
        // Only needs each field to be non-empty, not six characters long; e.g. '1', '2', '3' gets
        // the filled style, yet checkEditText still rejects it.
        if (et_1.getText().length() > 0 && et_2.getText().length() > 0 && et_3.getText().length() > 0) {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_2);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
        } else {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
        }
    }

    private void checkEditText() {
        // Checks run in field order and stop at the first failure, so one toast shows per click;
        // e.g. a 5-character old password stops here.
        if (et_1.getText().length() < 6) {
            ToastUtils.show("请输入六位旧密码");
            return;
        }
        if (et_2.getText().length() < 6) {
            ToastUtils.show("请输入六位新密码");
            return;
        }
        if (et_3.getText().length() < 6) {
            ToastUtils.show("请再次输入六位新密码");
            return;
        }
        // Reached only when all three fields pass the length checks; e.g. '123456' and '123457'
        // get past those but stop here.
        if (!et_2.getText().toString().equals(et_3.getText().toString())) {
            ToastUtils.show("密码输入不一致");
            return;
        }
        editSecondaryPassWord();
    }

    private void editSecondaryPassWord() {
        // Passes the old password, the new one and the repeat, in that order; the reply comes back
        // through onSuccess.
        postHttp("http://203.0.113.1:81/user/editSecondaryPassWord", HttpParam.editSecondaryPassWord(
                et_1.getText().toString(),
                et_2.getText().toString(),
                et_3.getText().toString()));
    }

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, UpdateSecondPasswordActivity.class);
        intent.putExtra("activity", type);
        context.startActivity(intent);
    }
}
