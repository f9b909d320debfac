/*
 * Email and password sign-in screen. Two text watchers track whether each field is empty through
 * the shared flags isedEmail and isedPassword, color the field underlines and switch the login
 * button's background and clickability. A login click checks the email format, allows at most one
 * send per three seconds and posts account and password. onSuccess stores the returned name,
 * avatar, id and token through User, may open InviteActivity, tells the home screen by EventBus
 * that login is done, closes WebActivity and finishes. Register and forgot-password open the email
 * registration screen in the matching mode.
 */
package com.cn.obbedex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SystemUtil;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class MailLoginActivity extends BaseHttpActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.ic_email)
    ImageView icEmail;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.bg_email)
    View bgEmail;
    @BindView(R.id.tv_email_tips)
    TextView tvEmailTips;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.ic_password)
    ImageView icPassword;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.bg_password)
    View bgPassword;
    @BindView(R.id.tv_password_tips)
    TextView tvPasswordTips;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.login_bt)
    TextView loginBt;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.bt_forgot_password)
    TextView btForgotPassword;

    /**
     * Both flags start false and are changed only by the text watchers; the button is made
     * clickable only when both are true.
     */
    private boolean isedEmail = false;
    private boolean isedPassword = false;
    /**
     * Time in milliseconds of the last sent login request; zero lets the first click through at
     * once.
     */
    private long firstTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("Mail Login");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_email_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Sees the text as it was before the edit, so the first character typed into an
                // empty field does not color the underline; the second does, because the text is
                // then already non-empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    bgEmail.setBackgroundColor(Color.parseColor("#7041F6"));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field resets the underline to #DDDDDD; a non-empty field only sets
                // the flag here and leaves the color to beforeTextChanged.
                if (TextUtils.isEmpty(s.toString())) {
                    isedEmail = false;
                    bgEmail.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    isedEmail = true;
                }
                // Both flags are read after every edit of either field; for example, email filled
                // and password emptied turns the button off.
                if (isedEmail && isedPassword) {
                    loginBt.setBackgroundResource(R.mipmap.bg_in_login);
                    loginBt.setClickable(true);
                } else {
                    loginBt.setBackgroundResource(R.mipmap.bg_no_login);
                    loginBt.setClickable(false);
                }

            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same rule as the email watcher: the underline is colored from the second
                // character on.
                if (!TextUtils.isEmpty(s.toString())) {
                    bgPassword.setBackgroundColor(Color.parseColor("#7041F6"));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isedPassword = false;
                    bgPassword.setBackgroundColor(Color.parseColor("#DDDDDD"));
                } else {
                    isedPassword = true;
                }
                if (isedEmail && isedPassword) {
                    loginBt.setBackgroundResource(R.mipmap.bg_in_login);
                    loginBt.setClickable(true);
                } else {
                    loginBt.setBackgroundResource(R.mipmap.bg_no_login);
                    loginBt.setClickable(false);
                }

            }
        });
    }


    @Override
    public void onSuccess(String url, String response, int requestCode) {
        switch (url) {
            case "http://203.0.113.10:81/auth/login":
                // Parsed with a plain class literal because LocalBean is not generic.
                LocalBean mLocalBean = parseJsonToBean(response, LocalBean.class);
                LocalBean.DataBean localBean = mLocalBean.getData();
                // The four values are already in User when InviteActivity is started and the
                // events are posted.
                User.putAppUserName(localBean.getName());
                User.putAppUserAvatar(localBean.getAvatar());
                User.putAppUserId(localBean.getUserId());
                User.putAppToken(localBean.getToken());
                // The invite screen opens only when the reply has no parent user id and User
                // reports a first login for this user id; if either condition fails it is skipped.
                if(TextUtils.isEmpty(localBean.getParentUserId())
                        && User.getFirstLogin(localBean.getUserId())){
                    // 首次登陆跳转到邀请码
                    startActivity(InviteActivity.class);
                }

                // Both events target MAIN_HOME, the first with CLOSE_LOGIN and the second with
                // action 1100. They are posted after the invite screen is started and before this
                // screen finishes.
                EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.CLOSE_LOGIN));
                EventBus.getDefault().post(new MessageEvent(EventConstants.MAIN_HOME, 1100));
                ActivityController.closeActivity2(WebActivity.class);
                // Finishing leaves InviteActivity on top when it was started, otherwise whatever
                // lies beneath this screen.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFaild(String url, String response, int requestCode) {
        switch (url) {
            case "http://203.0.113.10:81/auth/login":
                try {
                    JsonObjectUtils.getJsonInt(new JSONObject(response), "code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @OnClick({R.id.ivBack, R.id.login_bt, R.id.bt_register, R.id.bt_forgot_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.login_bt:
                // An address that fails SystemUtil.isEmail shows a toast and sends nothing; the
                // password is sent as typed.
                if (!SystemUtil.isEmail(edEmail.getText().toString())) {
                    ToastUtils.show("Please enter a valid email address!");
                    break;
                } else {
                    long currentTime = System.currentTimeMillis();
                    // A click within 3000 ms of the last sent request is silently ignored. With a
                    // send at 10000 ms, a click at 12500 does nothing and one at 13001 sends
                    // again; firstTime moves only when a request goes out.
                    if (currentTime - firstTime > 3000) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("account", edEmail.getText().toString());
                        map.put("password", edPassword.getText().toString());
                        // The reply arrives in onSuccess or onFaild, matched by this URL string.
                        postHttp("http://203.0.113.10:81/auth/login", map);
                        firstTime = currentTime;
                    }
                }

                break;
            case R.id.bt_forgot_password:
                // Forgot-password keeps this screen open beneath the registration screen, while
                // register finishes it.
                Nav.startRegisterEmailActivity(MailLoginActivity.this,"ForgotPassword");
                break;
            case R.id.bt_register:
                Nav.startRegisterEmailActivity(MailLoginActivity.this,"Register");
                finish();
                break;


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // Being sticky, this also receives a matching event posted with postSticky before the
        // subscriber registered; any other type or action is ignored.
        if (event.getType() == EventConstants.MAIN_HOME
                && event.getAction() == EventConstants.CLOSE_EMAIL_LOGIN) {
            finish();
        }
    }

}
