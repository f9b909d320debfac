/*
 * Lets a user reset a secondary password by phone verification. Four inputs share one watcher that
 * restyles the confirm button. The get-code button starts a 60-second countdown and requests an
 * SMS, and confirm runs validation before posting the reset. The "activity" extra read in initData
 * is passed on unchanged to RedeemPasswordActivity after a successful reset, so the caller's
 * destination survives the detour. The code button's label also serves as state: sendMsg only
 * fires while tv_get_code shows Textcode, so a running countdown blocks repeat requests.
 */
package com.cn.obbedex.activity.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;

public class ForgotSecondPasswordActivity extends BaseHttpActivity {
    EditText et_phone;
    EditText et_code;
    EditText et_new_password;
    EditText et_new_password2;
    TextView tv_get_code;
    TextView tv_confirm;
    /**
     * Held so onDestroy can cancel a running countdown; a new timer is created for each accepted
     * code request.
     */
    CountDownTimer timer;
    /**
     * Label restored when the countdown ends; sendMsg compares the button text to it to tell
     * whether a countdown is running.
     */
    String Textcode = "获取验证码";
    String activityName;

    public static void actionStart(Context context, String activity) {
        Intent intent = new Intent(context, ForgotSecondPasswordActivity.class);
        intent.putExtra("activity", activity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_forgot_second_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to tv_get_code after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the extra is absent; it is passed on as-is either way.
        activityName = getIntent().getStringExtra("activity");
    }

    @Override
    public void onSuccess(String url, String data, int id) {
        // Results are dispatched by request URL; any other URL, including the code request, is
        // ignored here.
        switch (url) {
            case "http://203.0.113.1:81/user/forgetSecondaryPassWord":
                ToastUtils.show("修改成功");
                // Opens the password entry screen with the original activityName so the user can
                // continue where they started.
                RedeemPasswordActivity.actionStart(this, activityName);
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

            case R.id.tv_get_code:
                sendMsg();
                break;


            case R.id.tv_confirm:
                checkEditText();
                break;

            default:
                break;
        }
    }

    private void setEditText() {
        setEditText(et_phone);
        setEditText(et_code);
        setEditText(et_new_password);
        setEditText(et_new_password2);
    }

    private void setEditText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All four fields share this check, so editing any of them re-evaluates the whole
                // form.
                checkSetEditText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void checkSetEditText() {
        // Only checks that every field is non-empty; the stricter length and match rules are
        // applied on confirm in checkEditText.
        if (et_phone.getText().length() > 0 && et_code.getText().length() > 0 && et_new_password.getText().length() > 0 &&
                et_new_password2.getText().length() > 0) {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_2);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
        } else {
            tv_confirm.setBackgroundResource(R.drawable.activity_second_set_tv_fillet_1);
            tv_confirm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
        }
    }

    /**
     * 验证码倒计时
     */
    private void setCountdown() {
        //这里第一个参数是总时间，第二个是 间隔时间都是毫秒
        timer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: about 60050 ms left gives 60 and 59999 gives 59, so
                // the label counts down from （60） in one-second steps; the extra 50 ms keeps the
                // first value at 60 despite a small start delay.
                int time = (int) (millisUntilFinished / 1000);
                tv_get_code.setText("（" + time + "）");
            }

            @Override
            public void onFinish() {
                // Restoring Textcode is what lets sendMsg accept the next tap.
                tv_get_code.setText(Textcode);
                this.cancel();
            }
        }.start();
    }

    /**
     * 获取验证码
     */
    private void sendMsg() {
        // All three must hold: a non-empty phone, a match from RegularUtil.isMobileNumber, and no
        // running countdown; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(et_phone.getText().toString()) && RegularUtil.isMobileNumber(et_phone.getText().toString()) &&
                Textcode.equals(tv_get_code.getText().toString())) {
            // The countdown starts before the request is posted, so the button is locked whatever
            // the request's outcome.
            setCountdown();
            postHttp("http://203.0.113.1:81/third/sendMsg", HttpParam.sendMsg(et_phone.getText().toString().trim(), "1"));
        }
    }

    /**
     * 验证输入内容
     */
    private void checkEditText() {
        // Checks run in order and stop at the first failure, each with its own toast; e.g. a
        // 5-character first password stops at the length check before the match check runs.
        if (!RegularUtil.isMobileNumber(et_phone.getText().toString())) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // Only a minimum length of 6 is enforced; longer passwords pass.
        if (et_new_password.getText().length() < 6) {
            ToastUtils.show("请输入六位密码");
            return;
        }
        if (et_new_password2.getText().length() < 6) {
            ToastUtils.show("请再次输入六位密码");
            return;
        }
        // Reached only when both entries have at least 6 characters, so a short entry is reported
        // as short, not as a mismatch.
        if (!et_new_password.getText().toString().equals(et_new_password2.getText().toString())) {
            ToastUtils.show("密码输入不一致");
            return;
        }
        forgetSecondaryPassword();

    }

    private void forgetSecondaryPassword() {
        // Sends the user id from User, the code, the phone and both password entries.
        postHttp("http://203.0.113.1:81/user/forgetSecondaryPassWord", HttpParam.forgetSecondaryPassWord(User.getAppUserId(), et_code.getText().toString(),
                et_phone.getText().toString(), et_new_password.getText().toString(), et_new_password2.getText().toString()));
    }

}
