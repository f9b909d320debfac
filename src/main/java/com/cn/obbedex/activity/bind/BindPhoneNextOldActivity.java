/*
 * Verifies a code sent to the currently bound phone before a new number can be bound. The number
 * is read from the intent under LOGIN_PHONE_KEY and shown masked. A 60-second resend countdown
 * runs, and a hidden input is mirrored into six boxes. Confirm posts the number and code to the
 * validation endpoint; on success the screen opens BindPhoneStartNewActivity with the same number
 * and finishes itself. Resends are gated by the countdown label and by a flag that blocks
 * duplicate in-flight requests.
 */
package com.cn.obbedex.activity.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.TextUtil;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneNextOldActivity extends BaseHttpActivity {
    /**
     * Resend is enabled by comparing the label with this string, so onFinish has to set exactly
     * this value.
     */
    final String countdownEnd = "重发验证码";
    EditText et_content;
    TextView tv_countdown;
    TextView tv_phone;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;
    List<EditText> editList;
    List<TextView> textViewList;
    String oldText;
    ImageView iv_confirm;
    /**
     * Overwritten by every setCountdown call; onDestroy cancels whichever timer is current.
     */
    CountDownTimer timer;
    String phone;
    /**
     * Intent key shared by newInstance and getData, so the two always agree.
     */
    public static final String LOGIN_PHONE_KEY = "login_phone";

    @Override
    protected int getLayoutById() {
        return R.layout.activity_bind_phone_old_next;
    }

    @Override
    protected void initView() {
        super.initView();
        // initEditText builds textViewList from the bound digit views, so binding must already
        // have happened when this runs.
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
        // The countdown begins immediately with no request made here; BindPhoneStartActivity
        // requests the code before it opens this screen.
        setCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel, pending ticks would keep writing to tv_countdown after destruction.
        if (timer != null)
            timer.cancel();
    }

    public static void newInstance(Context mContext, String phone) {
        Intent intent = new Intent(mContext, BindPhoneNextOldActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        mContext.startActivity(intent);
    }

    private void getData() {
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        tv_phone.setText("已向" + TextUtil.getHidePhone(phone) + "发送验证码");
    }

    @Override
    public void onSuccess(String Url, String result, int id) {
        switch (Url) {
            case "http://203.0.113.1:81/third/sendMsg":
                // A successful resend restarts the countdown, which hides the resend label again
                // for the next 60 seconds.
                isSendMsg = false;
                setCountdown();
                break;
            case "http://203.0.113.1:81/third/validateCode":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                // Passes on the number that was just verified, not a new one.
                BindPhoneStartNewActivity.newInstance(BindPhoneNextOldActivity.this, phone);
                // Finishing here means pressing back on the next screen skips this verification
                // step.
                finish();
                break;
        }
    }

    @Override
    public void onFaild(String Url, String errorMsg, int id) {
        switch (Url) {
            case "http://203.0.113.1:81/third/sendMsg":
                // A failed send leaves the label at countdownEnd, so another tap retries
                // immediately.
                isSendMsg = false;
                break;
            case "http://203.0.113.1:81/third/validateCode":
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
        textViewList.add(tv_1);
        textViewList.add(tv_2);
        textViewList.add(tv_3);
        textViewList.add(tv_4);
        textViewList.add(tv_5);
        textViewList.add(tv_6);
        // Deferred by 100 ms through et_content's message queue instead of being run inside
        // initView.
        et_content.postDelayed(() -> KeyboardUtil.showInput(BindPhoneNextOldActivity.this, et_content), 100);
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
                // Six characters switch the confirm image; smsLogin checks the same minimum again.
                if (s.length() >= 6) {
                    iv_confirm.setImageResource(R.mipmap.login_next_2);
                } else {
                    iv_confirm.setImageResource(R.mipmap.login_next_1);
                }
            }
        });
    }

    private void setText(Editable s) {
        // Box i gets character i only when the length exceeds i. For "72", boxes 0 and 1 show 7
        // and 2, and boxes 2 to 5 are cleared. Input beyond six characters is not displayed.
        int len = s.length();
        for (int i = 0; i < textViewList.size(); i++) {
            if (len - 1 >= i) {
                char achar = s.charAt(i);
                textViewList.get(i).setText(String.valueOf(achar));
            } else {
                textViewList.get(i).setText(null);
            }
        }
    }


    private void checkSendMsg() {
        // While counting down, the label includes the seconds left, so it never equals
        // countdownEnd and taps are ignored.
        if (countdownEnd.equals(tv_countdown.getText()))
            sendMsg();
    }

    // 60 s countdown; the extra 50 ms lets the first tick still show 60
    private void setCountdown() {
        timer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncating division: 59,999 ms left gives 59, and the first tick after start
                // gives 60.
                int sec = (int) (millisUntilFinished / 1000);
                tv_countdown.setText("重发验证码（" + sec + "）");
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
        String code = et_content.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        // Only codes shorter than six characters are stopped here; longer input is sent as typed.
        if (code.length() < 6) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        oldValidateCode(code);
    }

    private void oldValidateCode(String code) {
        // The dialog is dismissed again in onSuccess or onFaild for the validation URL.
        loading.show();
        postHttp("http://203.0.113.1:81/third/validateCode", HttpParam.oldValidateCode(phone, code));
    }

    /**
     * Raised when a send request is posted and lowered in either callback, so only one send is in
     * flight at a time.
     */
    boolean isSendMsg = false;

    private void sendMsg() {
        if (isSendMsg)
            return;
        isSendMsg = true;
        // The code goes to the same number that oldValidateCode later submits with the typed code.
        postHttp("http://203.0.113.1:81/third/sendMsg", HttpParam.sendMsg(phone, "2"));
    }
}
