/*
 * Second phone-binding screen: it shows the masked number the code was sent to and collects the
 * code in one EditText whose characters are echoed into six boxes. It posts the code, the phone
 * number and the user id to user/bindingPhone. A 60-second countdown starts in initData and
 * restarts after each successful resend. Once the countdown reads countdownEnd, the same text acts
 * as the resend button. A successful binding opens LoginSexActivity with the same login data and
 * closes this screen.
 */
package com.cn.obbedex.activity.login;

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
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.KeyboardUtil;
import com.cn.obbedex.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginBindPhoneNextActivity extends BaseHttpActivity {
    public static final String LOGIN_DATA_KEY = "login_data_key";
    public static final String LOGIN_PHONE_KEY = "login_phone";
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
    String phone;
    List<EditText> editList;
    List<TextView> textViewList;
    String oldText;
    CountDownTimer timer;
    /**
     * Label shown when the countdown ends. checkSendMsg compares tv_countdown's text with it to
     * decide whether a resend is allowed, so both uses depend on this one string.
     */
    final String countdownEnd = "重发验证码";
    LocalBean.DataBean localBean;
    /**
     * True while a resend request is in flight, so repeated taps cannot post it twice. Both the
     * success and the failure handler reset it.
     */
    boolean isSendMsg = false;

    public static void newInstance(Context context, String phone, LocalBean.DataBean localBean){
        Intent intent = new Intent(context, LoginBindPhoneNextActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        intent.putExtra(LOGIN_DATA_KEY, localBean);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_bind_phone_next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        // Cancelling the timer stops later onTick calls that would otherwise write to tv_countdown
        // after the screen is destroyed.
        if(timer != null){
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
        // The first countdown starts here without sending anything, because the previous screen
        // already sent the code before opening this one.
        setCountdown();
    }

    @Override
    protected void initView() {
        super.initView();

        initEditText();
    }

    private void getData() {
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        localBean = (LocalBean.DataBean) getIntent().getSerializableExtra(LOGIN_DATA_KEY);
        StringBuffer stringBuffer = TextUtil.getHidePhone(phone);
        tv_phone.setText("已向"+stringBuffer+"发送验证码");
    }

    @Override
    public void onSuccess(String tag, String result, int cmd) {
        switch (tag){
            case "http://203.0.113.10:81/third/sendMsg":
                isSendMsg = false;
                // A new timer restarts the wait only when the server accepted the resend. After a
                // failed resend the label stays at countdownEnd, so the user can tap again.
                setCountdown();
                break;
            case "http://203.0.113.10:81/user/bindingPhone":
                setLoginSuccessData();
                break;
        }
    }

    @Override
    public void onFaild(String tag, String errorMsg, int cmd) {
        switch (tag){
            case "http://203.0.113.10:81/third/sendMsg":
                isSendMsg = false;
                break;
            case "http://203.0.113.10:81/user/bindingPhone":
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }
                break;
        }
    }

    public void onClick(View view){
        switch (view.getId()){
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

    private void initEditText(){
        editList = new ArrayList<>();

        textViewList = new ArrayList<>();
        textViewList.add(tv_1);
        textViewList.add(tv_2);
        textViewList.add(tv_3);
        textViewList.add(tv_4);
        textViewList.add(tv_5);
        textViewList.add(tv_6);
        // The keyboard request is posted on et_content with a 100 ms delay instead of being called
        // directly while the screen is still being set up.
        et_content.postDelayed(() -> KeyboardUtil.showInput(LoginBindPhoneNextActivity.this, et_content), 100);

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
                // Six or more characters switch the confirm image to login_next_2. smsLogin
                // applies the same minimum length, so the image matches what a tap will accept.
                if(s.length() >= 6){
                    iv_confirm.setImageResource(R.mipmap.login_next_2);
                }else{
                    iv_confirm.setImageResource(R.mipmap.login_next_1);
                }
            }
        });
    }

    // Shows each entered character in its own box, clearing the unused ones
    private void setText(Editable s){
        int length = s.length();
        for(int i = 0; i < textViewList.size(); i++){
            // Example: with "482" typed, length is 3, so boxes 0 to 2 show 4, 8 and 2 and boxes 3
            // to 5 are cleared. Text longer than six characters fills only the six boxes.
            if(length-1 >= i){
                char ch = s.charAt(i);
                textViewList.get(i).setText(String.valueOf(ch));
            }else{
                textViewList.get(i).setText(null);
            }
        }
    }

    private void checkSendMsg(){
        // While the label still shows seconds this check fails, so taps during the countdown do
        // nothing.
        if(countdownEnd.equals(tv_countdown.getText())){
            sendMsg();
        }
    }

    private void setCountdown(){
        // onTick divides by 1000 and truncates, so 60050 ms shows 60 on the first tick, and a tick
        // that arrives with 59049 ms left still shows 59. The extra 50 ms gives each tick that
        // margin above the whole second.
        timer = new CountDownTimer(60050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished/1000);
                tv_countdown.setText("重发验证码（"+second+"）");
            }

            @Override
            public void onFinish() {
                tv_countdown.setText(countdownEnd);
                cancel();
            }
        };
        timer.start();
    }

    private void smsLogin(){
        String code = et_content.getText().toString();
        if(TextUtils.isEmpty(code)){
            return;
        }
        if(code.length() < 6){
            return;
        }

        loading.show();
        // When login data was passed in, its token is stored through User.putAppToken before the
        // request is built. Without login data, whatever token User already holds is left
        // unchanged.
        if(localBean != null){
            User.putAppToken(localBean.getToken());
        }
        // The user id comes from User.getAppUserId, not from localBean.
        postHttp("http://203.0.113.10:81/user/bindingPhone", HttpParam.bindingPhone(phone, code, User.getAppUserId()));
    }

    private void setLoginSuccessData(){
        if(loading.isShowing()){
            loading.dismiss();
        }
        // finish removes this screen from the back stack once the phone is bound, and the sex
        // screen receives the same localBean.
        LoginSexActivity.newInstance(this, localBean);
        finish();
    }

    private void sendMsg(){
        // Blocks a second resend while one is still pending. Unlike the confirm request, a resend
        // shows no loading dialog.
        if(isSendMsg){
            return;
        }
        isSendMsg = true;

        postHttp("http://203.0.113.10:81/third/sendMsg", HttpParam.sendMsg(phone,"6"));
    }
}
