/*
 * Lets a signed-in user set a login password. It first loads the user's profile to show the
 * avatar, name and ID, then takes a password and a repeat, each with its own clear icon and
 * show/hide icon. initData requests the user detail, and onSuccess stores the parsed UserBean
 * through User.putUserInfo and fills the header. The confirm click validates both fields and posts
 * them with the app user ID, and a success response shows a toast and closes the screen. Like the
 * ID login screen, it stays in the LoginConfig map from create to destroy.
 */
package com.cn.obbedex.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.RegularUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class IdLoginSetActivity extends BaseHttpActivity {
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    @BindView(R.id.et_password_repeat)
    EditText et_password_repeat;
    @BindView(R.id.iv_clear_text2)
    ImageView iv_clear_text2;
    @BindView(R.id.iv_show_password2)
    ImageView iv_show_password2;
    /**
     * One mask flag per field, true while masked; the show-password clicks read them and
     * setShowPassword writes them back.
     */
    boolean isHidePassword = true;
    boolean isHidePassword2 = true;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_login_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeLoginMap in onDestroy, so the instance is always taken out again.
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
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUserDetail();
    }

    @Override
    public void onSuccess(String url, String json, int id) {
        switch (url) {
            // Only success is acted on: a toast, then the screen closes.
            case "http://203.0.113.1:81/user/setLoginPassword":
                ToastUtils.show("设置成功");
                finish();
                break;
            case "http://203.0.113.1:81/user/detail":
                // The TypeToken keeps the generic type so parseJsonToBean builds
                // BaseObjectBean<UserBean>. The data is stored even when null, and setUserData
                // then leaves the header unchanged.
                BaseObjectBean<UserBean> userInfo = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                User.putUserInfo(userInfo.getData());
                setUserData(userInfo.getData());
                break;
        }
    }

    @Override
    public void onFaild(String url, String reason, int code) {
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_clear_text, R.id.iv_clear_text2,
            R.id.iv_show_password, R.id.iv_show_password2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                setLoginPassword();
                break;
            case R.id.iv_clear_text:
                et_password.setText(null);
                break;
            case R.id.iv_clear_text2:
                et_password_repeat.setText(null);
                break;
            case R.id.iv_show_password:
                // A boolean argument cannot be changed by the callee, so setShowPassword writes
                // the new state back to the right flag by checking which EditText it was given.
                setShowPassword(isHidePassword, et_password, iv_show_password);
                break;
            case R.id.iv_show_password2:
                setShowPassword(isHidePassword2, et_password_repeat, iv_show_password2);
                break;
        }
    }

    private void initEditText() {
        // Each field drives only its own clear icon.
        setEditText(et_password, iv_clear_text);
        setEditText(et_password_repeat, iv_clear_text2);
    }

    private void setEditText(EditText editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while its field holds text; whitespace counts as
                // text.
                if (TextUtils.isEmpty(s)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setShowPassword(boolean hide, EditText editText, ImageView imageView) {
        if (hide) {
            // Any EditText other than et_password updates isHidePassword2.
            if (editText.getId() == R.id.et_password) {
                isHidePassword = false;
            } else {
                isHidePassword2 = false;
            }
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_show_password);
        } else {
            if (editText.getId() == R.id.et_password) {
                isHidePassword = true;
            } else {
                isHidePassword2 = true;
            }
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_hide_password);
        }
    }

    private void setUserData(UserBean userInfo) {
        // A null user leaves the header as it was.
        if (userInfo == null) return;
        ImageUtils.loadImage3(this, userInfo.getAvatar(), iv_avatar);
        tv_name.setText(userInfo.getName());
        // String.valueOf makes setText show the value as text whatever type getId returns; passing
        // an int directly would select the setText(int) resource overload.
        tv_id.setText(String.valueOf(userInfo.getId()));
    }

    /**
     * 密码正则表达式
     *
     * @param password 6-20位数字和英文密码
     */
    private boolean checkPasswordFormat(String password) {
        // Length must be 6 to 20 inclusive; null or empty is rejected before the loop. For
        // example, "12345" fails on length alone.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean isString = false;
        boolean isNumber = false;
        for (int i = 0; i < password.length(); i++) {
            // Each character is tested on its own, first with isString and then with isNumber. A
            // character matching neither sets no flag and does not by itself reject the password;
            // both flags must end up true.
            String checkString = password.substring(i, i + 1);
            if (RegularUtil.isString(checkString)) {
                isString = true;
            } else if (RegularUtil.isNumber(checkString)) {
                isNumber = true;
            }
        }
        return isString && isNumber;
    }

    private void getUserDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The detail request uses the current app user's ID and request id 0.
        params.put("id", User.getAppUserId());
        mGetRequest.requestGet("http://203.0.113.1:81/user/detail", params, this, 0);
    }

    private void setLoginPassword() {
        // Emptiness is checked on raw text, but equality and format use trimmed text. So "   " in
        // both fields passes the first three checks and is then rejected by checkPasswordFormat as
        // empty.
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_password_repeat.getText().toString())) {
            ToastUtils.show("请输入确认密码");
            return;
        }
        if (!TextUtils.equals(et_password.getText().toString().trim(),
                et_password_repeat.getText().toString().trim())) {
            ToastUtils.show("密码不一致");
            return;
        }
        if (!checkPasswordFormat(et_password.getText().toString().trim())) {
            ToastUtils.show("请输入6-20位数字和英文密码");
            return;
        }
        // By this point both trimmed values are equal and well formed; both are still sent with
        // the app user ID.
        mPostRequest.requestPost("http://203.0.113.1:81/user/setLoginPassword", HttpParam.setLoginPassword(User.getAppUserId(),
                et_password.getText().toString().trim(),
                et_password_repeat.getText().toString().trim()), this, 0);
    }
}
