/*
 * Lets a user sign in with an account ID and password and remembers up to five recent accounts in
 * a dropdown list. Text watchers on both fields keep the confirm and clear icons in step with what
 * is typed. The confirm click validates the input, shows the base class's loading dialog and posts
 * the credentials. The base class then calls onSuccess or onFaild with the request URL; a
 * successful login saves the account to the history, opens MainActivity and closes this screen.
 * The activity joins the LoginConfig map on create and leaves it on destroy, the same map
 * IdLoginSetActivity joins.
 */
package com.cn.obbedex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.adapter.recycler.login.LoginIdHistoryAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.bean.login.LoginIdHistoryBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;

import java.util.List;

/**
 * ID登录
 */
public class IdLoginActivity extends BaseHttpActivity {
    @BindView(R.id.iv_confirm)
    ImageView iv_confirm;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    @BindView(R.id.ll_phone_tag)
    LinearLayout ll_phone_tag;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.iv_login_save)
    ImageView iv_login_save;

    /**
     * True while the password is masked, so the first tap on the eye icon reveals it; only
     * setShowPassword flips it.
     */
    boolean isHidePassword = true;
    /**
     * Read by login() to choose phone-number validation over plain ID validation; only
     * setShowPhone changes it.
     */
    boolean isShowPhone = false;
    /**
     * When true, saveIdHistory stores the typed password with the account; when false it stores an
     * empty string. Toggled by the ll_login_save click and starts on.
     */
    boolean isIdHistory = true;
    LoginIdHistoryAdapter idHistoryAdapter;
    /**
     * The same list object the adapter displays, so delete can change it in place, persist it and
     * refresh the adapter.
     */
    List<LoginIdHistoryBean> idHistoryList;
    //当前登录密码
    String password;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeLoginMap in onDestroy, so every instance added here is removed again
        // before the activity goes away.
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
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onSuccess(String url, String json, int id) {
        // Only the ID login response is handled; responses for any other URL fall through and are
        // ignored.
        switch (url) {
            //登录信息
            case "http://203.0.113.1:81/auth/idLogin":
                setLoginSuccessData(json);
                break;
        }
    }

    @Override
    public void onFaild(String url, String reason, int code) {
        switch (url) {
            case "http://203.0.113.1:81/auth/idLogin":
                // A failed login only closes the loading dialog, and only if it exists and is
                // still showing; no message is shown here.
                if (loading != null && loading.isShowing()) loading.dismiss();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_change, R.id.ll_login_save, R.id.iv_confirm, R.id.iv_clear_text,
            R.id.iv_show_password, R.id.tv_forgot_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_change://显示或隐藏历史登录账号
                // iv_change opens or closes the history list; it does not switch between ID and
                // phone mode.
                setShowPhone2();
                break;
            case R.id.ll_login_save://记录登录账号
                updateSaveIdHistory();
                break;
            case R.id.iv_confirm://确定
                login();
                break;
            case R.id.iv_clear_text://清除密码
                // setText(null) also fires the watcher, which hides iv_clear_text and resets the
                // confirm icon.
                et_password.setText(null);
                break;
            case R.id.iv_show_password://查看密码
                setShowPassword();
                break;
            case R.id.tv_forgot_password://忘记密码
                startActivity(new Intent(this, IdForgotPasswordActivity.class));
                break;
        }
    }

    /**
     * 设置历史登录账号显示列表
     */
    private void initRecyclerView() {
        idHistoryList = User.getLoginIdHistory();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        idHistoryAdapter = new LoginIdHistoryAdapter(this, idHistoryList, new LoginIdHistoryAdapter.OnLoginIdHistoryListener() {
            @Override
            public void itemClick(int position, LoginIdHistoryBean item) {
                // Always fills the ID, but fills the password only when the entry has one. An
                // entry saved with isIdHistory off keeps an empty password, so whatever is already
                // typed stays. The list was visible for the tap, so setShowPhone2 then hides it.
                et_id.setText(item.getId());
                if (!TextUtils.isEmpty(item.getPassword()))
                    et_password.setText(item.getPassword());
                setShowPhone2();
            }

            @Override
            public void delete(int position, LoginIdHistoryBean item) {
                // Removes by object, writes the whole remaining list back through
                // User.putLoginIdHistory, then redraws every row.
                idHistoryList.remove(item);
                User.putLoginIdHistory(idHistoryList);
                idHistoryAdapter.notifyDataSetChanged();
            }
        });
        recycler_view.setAdapter(idHistoryAdapter);
    }

    /**
     * 设置监听事件
     */
    private void initEditText() {
        setEditText(et_id);
        setEditText(et_password);
    }

    private void setEditText(EditText editText) {
        // Both fields share this watcher logic, and setConfirmImage re-reads both fields, so it
        // does not matter which one changed.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmImage();
            }
        });
    }

    /**
     * 设置确认按钮状态
     */
    private void setConfirmImage() {
        // The confirm icon switches to login_next_2 only when both fields are non-empty. The text
        // is not trimmed, so whitespace alone counts as filled.
        if (!TextUtils.isEmpty(et_id.getText().toString())
                && !TextUtils.isEmpty(et_password.getText().toString())) {
            iv_confirm.setImageResource(R.mipmap.login_next_2);
        } else {
            iv_confirm.setImageResource(R.mipmap.login_next_1);
        }
        // The clear icon follows the password field only, because it clears only the password.
        if (!TextUtils.isEmpty(et_password.getText().toString())) {
            iv_clear_text.setVisibility(View.VISIBLE);
        } else {
            iv_clear_text.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否记录历史帐号
     */
    private void updateSaveIdHistory() {
        // login_protocol_1 marks saving as on and login_protocol_2 marks it as off; the flag and
        // the icon always change together.
        if (isIdHistory) {
            isIdHistory = false;
            iv_login_save.setImageResource(R.mipmap.login_protocol_2);
        } else {
            isIdHistory = true;
            iv_login_save.setImageResource(R.mipmap.login_protocol_1);
        }
    }

    /**
     * 设置是否显示密码
     */
    private void setShowPassword() {
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod masks them again.
        if (isHidePassword) {
            isHidePassword = false;
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_show_password.setImageResource(R.mipmap.login_show_password);
        } else {
            isHidePassword = true;
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_show_password.setImageResource(R.mipmap.login_hide_password);
        }
    }

    /**
     * 设置是否显示历史登录账号帐号
     */
    private void setShowPhone2() {
        // Reads the list's real visibility instead of a flag, so the toggle stays correct whether
        // the arrow or an item tap closed the list last time.
        if (recycler_view.getVisibility() == View.VISIBLE) {
            recycler_view.setVisibility(View.GONE);
            iv_change.setImageResource(R.mipmap.login_id_down);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            iv_change.setImageResource(R.mipmap.login_id_up);
        }
    }

    /**
     * 设置是否显示手机号码区域
     */
    private void setShowPhone() {
        // Keeps isShowPhone in step with ll_phone_tag's visibility, so login() picks the matching
        // check. The ID field is emptied so text typed in one mode is never submitted in the
        // other.
        if (ll_phone_tag.getVisibility() == View.VISIBLE) {
            ll_phone_tag.setVisibility(View.GONE);
            isShowPhone = false;
            et_id.setHint("木木ID");
        } else {
            ll_phone_tag.setVisibility(View.VISIBLE);
            isShowPhone = true;
            et_id.setHint("手机号");
        }
        et_id.setText(null);
    }

    /**
     * 登录成功后获取的信息
     */
    private void setLoginSuccessData(String json) {
        // loading was shown by idLogin before the request, so it is expected to be present here.
        if (loading.isShowing()) loading.dismiss();
        // If LoginConfig.loginSuccessData yields no data or no user ID, saveIdHistory returns
        // early, but navigation to MainActivity still happens.
        saveIdHistory(LoginConfig.loginSuccessData(json));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after starting MainActivity keeps Back from returning to this screen.
        finish();
    }

    /**
     * 历史登录账号
     */
    private void saveIdHistory(LocalBean.DataBean dataInfo) {
        if (null == dataInfo || TextUtils.isEmpty(dataInfo.getUserId())) return;
        // Existing entries with the same user ID are dropped first, so an account is listed once
        // and moves to the end as the newest.
        List<LoginIdHistoryBean> historyList = User.getLoginIdHistory();
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (TextUtils.equals(historyList.get(i).getId(), dataInfo.getUserId())) {
                    historyList.remove(i);
                }
            }
        }
        if (isIdHistory) {
            // password is the trimmed value captured in idLogin when the request was sent, not the
            // current field text.
            historyList.add(new LoginIdHistoryBean(dataInfo.getUserId(), dataInfo.getName(), dataInfo.getAvatar(), password));
        } else {
            historyList.add(new LoginIdHistoryBean(dataInfo.getUserId(), dataInfo.getName(), dataInfo.getAvatar(), ""));
        }
        // New entries go on the end, so index 0 is the oldest. Example: five saved accounts plus a
        // new one make six, index 0 is removed, and five remain.
        if (historyList.size() > 5) {
            historyList.remove(0);
        }
        User.putLoginIdHistory(historyList);
    }

    /**
     * 登录
     */
    private void login() {
        // The mode flag decides which checks run; both paths end in the same idLogin request.
        if (isShowPhone) {
            checkPhoneLogin();
        } else {
            checkIdLogin();
        }
    }

    private void checkPhoneLogin() {
        // In phone mode the text must be non-empty and pass RegularUtil.isMobileNumber before the
        // password is checked.
        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtils.show("请输入手机号");
            return;
        } else {
            if (!RegularUtil.isMobileNumber(et_id.getText().toString())) {
                ToastUtils.show("请输入正确手机号码");
                return;
            }
        }
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.show("请输入登录密码");
            return;
        }
        idLogin();
    }

    private void checkIdLogin() {
        // ID mode checks only that both fields are non-empty; there is no format rule for the ID.
        if (TextUtils.isEmpty(et_id.getText().toString())) {
            ToastUtils.show("请输入Id");
            return;
        }
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.show("请输入登录密码");
            return;
        }
        idLogin();
    }

    /**
     * 木木Id ---> 登录
     */
    private void idLogin() {
        // The dialog shown here is closed in setLoginSuccessData or onFaild.
        loading.show();
        // The password is kept in a field so saveIdHistory can store the exact value that was sent
        // once the response arrives.
        password = et_password.getText().toString().trim();
        postHttp("http://203.0.113.1:81/auth/idLogin", HttpParam.idLogin(et_id.getText().toString().trim(),
                password));
    }
}
