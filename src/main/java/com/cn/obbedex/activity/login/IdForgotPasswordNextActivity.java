/*
 * Second step of resetting a password, which collects the SMS code. It shows which phone a code
 * was sent to and takes the code in et_content. A 60-second resend countdown starts at once.
 * newInstance carries phone and id in the intent, and getData reads them back. Confirming with at
 * least six characters forwards phone, code and id to IdForgotPasswordEndActivity. HTTP callbacks
 * are routed by request URL; the resend request toggles the isSendMsg guard and restarts the
 * countdown. The activity registers itself with LoginConfig while alive and cancels its timer on
 * destroy.
 */
package com.cn.obbedex.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.TextUtil;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重置密码--相同帐号--校验验证码
 */
public class IdForgotPasswordNextActivity extends BaseHttpActivity {
    /**
     * Extra keys shared by newInstance and getData; changing one side alone makes the other read
     * null.
     */
    public static final String LOGIN_PHONE_KEY = "login_phone";
    public static final String LOGIN_ID_KEY = "login_id";

    EditText et_content;
    List<EditText> editList;
    ImageView iv_confirm;
    TextView tv_phone, tv_countdown;


    CountDownTimer timer;
    /**
     * Also acts as state: checkSendMsg compares tv_countdown's text with it to decide whether the
     * countdown has ended.
     */
    final String countdownEnd = "重发验证码";
    String phone, id;
    String oldText;
    /**
     * Set when a resend request is posted and cleared in both onSuccess and onFaild, so taps while
     * a request is in flight are ignored.
     */
    boolean isSendMsg = false;//防止多次点击重发验证码

    public static void newInstance(Context con, String phone, String id) {
        Intent intent = new Intent(con, IdForgotPasswordNextActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        intent.putExtra(LOGIN_ID_KEY, id);
        con.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_forgot_password_next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeLoginMap in onDestroy, so the activity is registered only while it
        // exists.
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        // Cancelling stops onTick from writing to tv_countdown after the activity is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
        // tv_phone already reports a code as sent, so the resend option starts locked behind the
        // countdown.
        setCountdown();
    }

    private void getData() {
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        id = getIntent().getStringExtra(LOGIN_ID_KEY);

        StringBuffer sb = TextUtil.getHidePhone(phone);
        tv_phone.setText("已向" + sb + "发送验证码");
    }

    @Override
    public void onSuccess(String url, String data, int tag) {
        // Dispatch is by exact URL string and ignores tag; a response for any other URL does
        // nothing.
        switch (url) {
            case "http://203.0.113.10:81/auth/smsLogin":
                setLoginSuccessData(data);
                break;
            case "http://203.0.113.10:81/third/sendMsg":
                isSendMsg = false;
                setCountdown();
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int tag) {
        switch (url) {
            case "http://203.0.113.10:81/third/sendMsg":
                isSendMsg = false;
                break;
            case "http://203.0.113.10:81/auth/smsLogin":
                // loading may be null here, so it is checked before dismissing.
                if (loading != null && loading.isShowing()) loading.dismiss();
                break;
        }
    }

    /**
     * Single target of every click listener installed by the view binding, dispatched on the view
     * ID.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_confirm:
                smsLogin();
                break;
            case R.id.tv_countdown:
                checkSendMsg();
                break;
        }
    }

    private void initEditText() {
        editList = new ArrayList();
        // The keyboard request is posted 100 ms later rather than run inside initView.
        et_content.postDelayed(() ->
                KeyboardUtil.showInput(this, et_content)
                , 100);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The six-character threshold matches smsLogin: with 5 characters the dim image
                // shows, with 6 or more the active one.
                if (s.length() >= 6) {
                    iv_confirm.setImageResource(R.mipmap.login_next_2);
                } else {
                    iv_confirm.setImageResource(R.mipmap.login_next_1);
                }
            }
        });
    }

    private void setEditTextListener(EditText et, int position) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setFocus(oldText, s, position);
                setConfirmImage();
            }
        });

        et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                setDeleteFocus(position);
            }
            return false;
        });
    }

    private void setFocus(String old, Editable s, int position) {
        if (TextUtils.isEmpty(old) && !TextUtils.isEmpty(s)
                && position < editList.size() - 1) {
            editList.get(position + 1).setFocusable(true);
            editList.get(position + 1).setFocusableInTouchMode(true);
            editList.get(position + 1).requestFocus();
        }
    }

    private void setDeleteFocus(int position) {
        if (position > 0) {
            editList.get(position - 1).setFocusable(true);
            editList.get(position - 1).setFocusableInTouchMode(true);
            editList.get(position - 1).requestFocus();
        }
    }

    private void setConfirmImage() {
        if (isContentNotEmpty()) {
            iv_confirm.setImageResource(R.mipmap.login_next_2);
        } else {
            iv_confirm.setImageResource(R.mipmap.login_next_1);
        }
    }

    private boolean isContentNotEmpty() {
        for (int i = 0; i < editList.size(); i++) {
            if (TextUtils.isEmpty(editList.get(i).getText())) return false;
        }

        return true;
    }

    private void checkSendMsg() {
        // During the countdown the label has the seconds appended, for example "…（42）", so equals
        // fails and the tap is ignored until onFinish restores countdownEnd.
        if (countdownEnd.equals(tv_countdown.getText())) {
            sendMsg();
        }
    }

    private void setCountdown() {
        // 60050 ms total with 1000 ms ticks: the first tick gets about 60050 ms left, and 60050 /
        // 1000 = 60, so the label starts at 60 rather than 59.
        timer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 59049 ms left shows as 59.
                int time = (int) (l / 1000);
                tv_countdown.setText("重发验证码（" + time + "）");
            }

            @Override
            public void onFinish() {
                tv_countdown.setText(countdownEnd);
                this.cancel();
            }
        }.start();
    }

    private void smsLogin() {
        // Empty input gets one message; anything shorter than six characters, for example "1234",
        // gets the other.
        String content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (content.length() < 6) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        // The code is not checked with the server here; it is handed on to the next screen
        // together with phone and id.
        IdForgotPasswordEndActivity.newInstance(this, phone, content, id);
    }

    private void setLoginSuccessData(String data) {
        // The loading dialog is dismissed before the login data is stored and MainActivity is
        // opened.
        if (loading.isShowing()) loading.dismiss();
        LoginConfig.loginSuccessData(data);
        startActivity(new Intent(this, MainActivity.class));
    }

    private void sendMsg() {
        // The guard blocks a second request until a callback for this URL clears it.
        if (!isSendMsg) {
            isSendMsg = true;
            String url = "http://203.0.113.10:81/third/sendMsg";
            // The response comes back through onSuccess or onFaild under this same URL.
            postHttp(url, HttpParam.sendMsg(phone, "2"));
        }
    }
}
