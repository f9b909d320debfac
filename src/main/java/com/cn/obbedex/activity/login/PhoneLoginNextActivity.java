/*
 * Runs the second step of phone login: it shows the masked number the code was sent to, collects a
 * six-character SMS code and submits it. The code is typed into a single et_content, and its text
 * is mirrored into six digit boxes, tv_1 to tv_6. A 60-second timer on tv_countdown gates
 * resending. Requests go out through postHttp and come back to onSuccess or onFaild keyed by the
 * request URL, so each switch case must equal the exact string passed to postHttp. A successful
 * login opens LoginSubAccountActivity with the returned account list.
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
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.login.LoginSubAccountBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.TextUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginNextActivity extends BaseHttpActivity {
    /**
     * Intent extra key under which newInstance passes the phone number; getData reads it back.
     */
    public static final String LOGIN_PHONE_KEY = "login_phone";
    String phone;
    String oldText;
    CountDownTimer timer;
    EditText et_content;
    ImageView iv_confirm;
    TextView tv_phone;
    TextView tv_countdown;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;

    List<EditText> editList;
    List<TextView> textViewList;
    /**
     * Label set when the countdown ends; checkSendMsg compares the current tv_countdown text with
     * it to decide whether a resend is allowed.
     */
    final String countdownEnd = "\u91cd\u53d1\u9a8c\u8bc1\u7801";

    public static void newInstance(Context context, String phone) {
        Intent intent = new Intent(context, PhoneLoginNextActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_phone_login_next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with LoginConfig; the matching removal is in onDestroy.
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        // The CountDownTimer keeps ticking and writing to tv_countdown after the activity is gone
        // unless it is cancelled here.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first countdown starts without a request of its own, so resend stays unavailable for
        // the first minute on this screen.
        getData();
        setCountdown();
    }

    private void getData() {
        // phone is kept in a field because both the smsLogin request and the resend request reuse
        // it.
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        StringBuffer hidePhone = TextUtil.getHidePhone(phone);
        tv_phone.setText("\u5df2\u5411" + hidePhone + "\u53d1\u9001\u9a8c\u8bc1\u7801");
    }

    @Override
    public void onSuccess(String path, String result, int position) {
        switch (path) {
            case "http://203.0.113.10:81/third/sendMsg":
                // A successful resend clears the in-flight flag and restarts the 60-second
                // countdown, which takes the label off countdownEnd again.
                isSendMsg = false;
                setCountdown();
                break;
            case "http://203.0.113.10:81/auth/smsLogin":
                setLoginSuccessData(result);
                break;
        }
    }

    @Override
    public void onFaild(String path, String result, int position) {
        switch (path) {
            case "http://203.0.113.10:81/third/sendMsg":
                // A failed resend only clears the flag, so the user can tap again while the label
                // still reads countdownEnd.
                isSendMsg = false;
                break;
            case "http://203.0.113.10:81/auth/smsLogin":
                // smsLogin showed the loading dialog, so a failed login must dismiss it or the
                // dialog stays up.
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm:
                smsLogin();
                break;
            case R.id.tv_countdown:
                checkSendMsg();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initEditText() {
        editList = new ArrayList<>();
        textViewList = new ArrayList<>();
        // Boxes are added in display order; setText relies on index i of textViewList being the
        // box for the i-th character.
        textViewList.add(tv_1);
        textViewList.add(tv_2);
        textViewList.add(tv_3);
        textViewList.add(tv_4);
        textViewList.add(tv_5);
        textViewList.add(tv_6);
        // Opens the soft keyboard on et_content 100 ms after setup instead of during initView
        // itself.
        et_content.postDelayed(() -> {
            KeyboardUtil.showInput(this, et_content);
        }, 100);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setText(s);
                // Six or more characters switch confirm to the login_next_2 image and fewer switch
                // it to login_next_1, which matches the length check smsLogin applies before
                // sending.
                if (s.length() >= 6) {
                    iv_confirm.setImageResource(R.mipmap.login_next_2);
                } else {
                    iv_confirm.setImageResource(R.mipmap.login_next_1);
                }
            }
        });
    }

    // Mirrors each typed character into its own digit box
    private void setText(Editable s) {
        int length = s.length();
        for (int i = 0; i < textViewList.size(); i++) {
            // Box i shows character i when the text has more than i characters; otherwise it is
            // cleared. For example, "427" fills boxes 0 to 2 with 4, 2 and 7 and blanks boxes 3 to
            // 5; characters beyond the sixth are never shown.
            if (length - 1 >= i) {
                char c = s.charAt(i);
                textViewList.get(i).setText(String.valueOf(c));
            } else {
                textViewList.get(i).setText(null);
            }
        }
    }

    private void setEditTextListener(EditText editText, final int position) {
        editText.addTextChangedListener(new TextWatcher() {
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
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    setDeleteFocus(position);
                }
            }
            return false;
        });
    }

    private void setFocus(String oldText, Editable s, int position) {
        if (TextUtils.isEmpty(oldText)) {
            if (!TextUtils.isEmpty(s)) {
                if (position < editList.size() - 1) {
                    editList.get(position + 1).setFocusable(true);
                    editList.get(position + 1).setFocusableInTouchMode(true);
                    editList.get(position + 1).requestFocus();
                }
            }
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
            if (TextUtils.isEmpty(editList.get(i).getText())) {
                return false;
            }
        }
        return true;
    }

    private void checkSendMsg() {
        // A resend happens only when the label reads countdownEnd, which onFinish sets; while the
        // timer runs, the label carries a number suffix and the tap is ignored.
        if (countdownEnd.equals(tv_countdown.getText())) {
            sendMsg();
        }
    }

    /**
     * True while a sendMsg request is in flight; sendMsg won't post another until onSuccess or
     * onFaild resets it.
     */
    boolean isSendMsg = false;

    private void setCountdown() {
        // The timer runs 60050 ms rather than 60000 so that the first tick, which comes almost at
        // once, gives 60050 / 1000 = 60. The label therefore starts at 60 instead of 59 and counts
        // down once per second from there.
        timer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int num = (int) (millisUntilFinished / 1000);
                tv_countdown.setText("\u91cd\u53d1\u9a8c\u8bc1\u7801\uff08" + num + "\uff09");
            }

            @Override
            public void onFinish() {
                tv_countdown.setText(countdownEnd);
                cancel();
            }
        };
        timer.start();
    }

    private void smsLogin() {
        String number = et_content.getText().toString();
        // Nothing is sent for fewer than six characters; input of six or more is sent whole along
        // with the phone from the intent.
        if (!TextUtils.isEmpty(number) && number.length() >= 6) {
            loading.show();
            // The loading dialog shown here is dismissed by setLoginSuccessData on success or by
            // onFaild on failure.
            postHttp("http://203.0.113.10:81/auth/smsLogin", HttpParam.smsLogin(number, phone));
        }
    }

    private void setLoginSuccessData(String result) {
        if (loading.isShowing()) {
            loading.dismiss();
        }
        BaseArrayBean2<LoginSubAccountBean> bean = parseJsonToBean(result, new TypeToken<BaseArrayBean2<LoginSubAccountBean>>() {
        }.getType());
        // getData's list is cast to ArrayList because LoginSubAccountActivity.newInstance takes
        // that type; any other List implementation would throw ClassCastException here.
        ArrayList<LoginSubAccountBean> loginSubAccountBeans = (ArrayList<LoginSubAccountBean>) bean.getData();
        LoginSubAccountActivity.newInstance(this, loginSubAccountBeans);
    }

    private void sendMsg() {
        if (!isSendMsg) {
            isSendMsg = true;
            // The second argument "2" goes to HttpParam.sendMsg unchanged, the same value
            // PhoneLoginNextActivity2 sends for the first code.
            postHttp("http://203.0.113.10:81/third/sendMsg", HttpParam.sendMsg(phone, "2"));
        }
    }
}
