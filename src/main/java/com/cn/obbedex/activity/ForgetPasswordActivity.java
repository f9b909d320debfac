/*
 * Two-step password reset. On the first page the user enters a phone number, requests an SMS code
 * and checks it. When the check succeeds, the second page lets the user set a new password. Text
 * watchers enable each button only when its inputs are valid. onViewClicked posts the matching
 * request, and onSuccess moves the flow forward by matching the reply's URL. A one-shot Timer and
 * a Handler form a chain that counts down the resend delay on the get-code button. mSecond is the
 * state shared by the phone watcher and the countdown.
 */
package com.cn.obbedex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.StringUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */
public class ForgetPasswordActivity extends BaseHttpActivity {
    EditText mPhoneNumber;
    EditText mAuthCode;
    EditText mNewPassword;
    EditText mNewPassword2;
    TextView mGetCode;
    TextView mNext;
    TextView mSubmit;
    LinearLayout mGetPage;
    LinearLayout mCorrectionPage;
    private Timer mTime;
    private TimerTask mTimerTask;
    /**
     * A value of 100 means no countdown is running. A click sets it to 60, the handler counts it
     * down to 0, and then it is set back to 100.
     */
    private int mSecond = 100;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-code button is enabled only for a valid phone number while mSecond is
                // 100, so typing during a countdown cannot enable it again.
                if (StringUtils.isPhone(mPhoneNumber.getText().toString())&&mSecond==100) {
                    mGetCode.setEnabled(true);
                    mGetCode.setTextColor(ForgetPasswordActivity.this.getResources().getColor(R.color.white));
                    mGetCode.setBackgroundResource(R.drawable.bg_login_selected);
                } else {
                    mGetCode.setEnabled(false);
                    mGetCode.setBackgroundResource(R.drawable.bg_login);
                    mGetCode.setTextColor(Color.rgb(153, 153, 153));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next needs a code of exactly 6 characters and a valid phone number. Editing the
                // phone number later does not re-run this check, because only the code field's
                // watcher runs it.
                if (mAuthCode.getText().toString().length() == 6 && StringUtils.isPhone(mPhoneNumber.getText().toString())) {
                    mNext.setEnabled(true);
                    mNext.setTextColor(ForgetPasswordActivity.this.getResources().getColor(R.color.white));
                    mNext.setBackgroundResource(R.drawable.bg_login_selected);
                } else {
                    mNext.setEnabled(false);
                    mNext.setTextColor(Color.rgb(153, 153, 153));
                    mNext.setBackgroundResource(R.drawable.bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               updateSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateSubmit() {
        // The first password, trimmed, must be at least 8 characters long, and the second must
        // equal the first exactly, untrimmed. "abcdefg " trims to 7 characters and keeps the
        // button disabled, while "abcd efgh" in both fields has 9 and enables it.
        if (mNewPassword.getText() != null&& mNewPassword.getText().toString().trim().length()>=8 && mNewPassword2.getText() != null  && mNewPassword2.getText().toString().equals(mNewPassword.getText().toString())) {
            mSubmit.setEnabled(true);
            mSubmit.setTextColor(ForgetPasswordActivity.this.getResources().getColor(R.color.white));
            mSubmit.setBackgroundResource(R.drawable.bg_login_selected);
        } else {
            mSubmit.setEnabled(false);
            mSubmit.setTextColor(Color.rgb(153, 153, 153));
            mSubmit.setBackgroundResource(R.drawable.bg_login);
        }
    }
    /**
     * @param url    url
     * @param result 返回的数据
     */
    @Override
    public void onSuccess(String url, String result, int action) {
        // Replies are routed by exact URL, so each case string must match the URL passed to
        // postHttp. A successful check swaps the pages, and a successful password change closes
        // the screen.
        switch (url) {
            case "http://203.0.113.10:81/phoneSendSms"://发送验证码
                ToastUtils.show("发送验证码成功");
                break;
            case "http://203.0.113.10:81/forgetPwd/checkCode"://检验验证码
                mGetPage.setVisibility(View.GONE);
                mCorrectionPage.setVisibility(View.VISIBLE);

                break;
            case "http://203.0.113.10:81/forgetPwd/newPassword"://修改密码
                ToastUtils.show("密码修改成功");
                finish();
                break;
        }
    }

    /**
     * 返回的错误信息
     *
     * @param url     url
     * @param message 错误的信息
     */
    @Override
    public void onFaild(String url, String message, int action) {

    }

    public void onViewClicked(View view) {
        HashMap<String, String> params;
        switch (view.getId()) {
            //获取验证码
            case R.id.get_code:
                params = ParamUtils.getParams();
                params.put("phone",mPhoneNumber.getText().toString());
                postHttp("http://203.0.113.10:81/phoneSendSms",params);
                mGetCode.setEnabled(false);
                mGetCode.setTextColor(Color.WHITE);
                // mSecond is set to 60 before the first tick, so the phone watcher now sees a
                // countdown running and keeps the button disabled.
                mSecond = 60;
                startTime();

                break;
            //下一步
            case R.id.next:
                params = ParamUtils.getParams();
                params.put("phone", mPhoneNumber.getText().toString());
                params.put("code", mAuthCode.getText().toString());
                postHttp("http://203.0.113.10:81/forgetPwd/checkCode", params);

                break;
            //确认
            case R.id.submit:
                params = ParamUtils.getParams();
                params.put("password", mNewPassword.getText().toString());
                params.put("phone", mPhoneNumber.getText().toString());
                postHttp("http://203.0.113.10:81/forgetPwd/newPassword", params);

                break;
        }
    }

    /**
     * 60秒倒计时
     */
    private void startTime() {
        // Each call creates a new Timer with a single task 1000 ms later. The handler calls this
        // method again on every tick, which forms the chain.
        mTime = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                // arg1 holds mSecond before the handler decrements it. The first tick sends 60,
                // mSecond drops to 59, and the button shows "60s后重发". The countdown shows 60 down
                // to 2, and when arg1 is 1, mSecond reaches 0 and the button resets.
                message.arg1 = mSecond;
                handler.sendMessage(message);
            }
        };
        mTime.schedule(mTimerTask, 1000);
    }

    /**
     * The Handler is built while the activity is created, so handleMessage runs on that thread and
     * can update views. The TimerTask posts to it from the Timer's own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            mSecond--;
            if (mSecond > 0) {
                mGetCode.setText(msg.arg1 + "s后重发");
                startTime();  //重新开启一个定时器
                mGetCode.setEnabled(false);
                mGetCode.setBackgroundResource(R.drawable.bg_login);
                mGetCode.setTextColor(Color.rgb(153, 153, 153));
            } else {
                //如果0秒的时候，就将定时器停止掉
                mSecond = 100;
                mGetCode.setText("获取验证码");
                mGetCode.setTextColor(getResources().getColor(R.color.white));
                mGetCode.setEnabled(true);
            }
        }
    };
}
