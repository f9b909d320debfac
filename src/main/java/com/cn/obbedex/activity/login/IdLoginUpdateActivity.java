/*
 * Screen for changing the signed-in user's login password. On start it requests the user's details
 * by id, stores the result through User.putUserInfo and fills the avatar, name and id views. The
 * user types the old password, a new one and a repeat. Each of the two new-password fields has a
 * clear icon that appears only while the field holds text, plus an eye icon that toggles masking.
 * Confirm validates the input locally and posts the three values. Both replies arrive in
 * onSuccess, which tells them apart by request address.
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

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 修改登录密码的界面
 */
public class IdLoginUpdateActivity extends BaseHttpActivity {

    /**
     * The binding class fills these in and sets them back to null in its unbind. They are
     * package-private so that class can assign them.
     */
    ImageView iv_avatar;
    TextView tv_name;
    TextView tv_id;
    EditText et_old_password;
    EditText et_password;
    EditText et_password_repeat;
    ImageView iv_clear_text;
    ImageView iv_clear_text2;
    ImageView iv_show_password;
    ImageView iv_show_password2;

    /**
     * True while the matching field is masked. isHidePassword tracks et_password and
     * isHidePassword2 tracks et_password_repeat.
     */
    boolean isHidePassword = true;
    boolean isHidePassword2 = true;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_login_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with LoginConfig. The matching removal in onDestroy runs before
        // super, so the entry is gone before teardown.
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
        // Only the two new-password fields get clear-icon watchers; the old-password field has
        // none.
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUserDetail();
    }

    @Override
    public void onSuccess(String method, String response, int tag) {
        // Dispatches on the request address that was passed to the GET or POST call, so each case
        // string must match the one used when sending.
        switch (method) {
            case "http://203.0.113.10:81/user/detail":
                // A TypeToken is needed because the generic UserBean type is lost at runtime. The
                // cast relies on parseJsonToBean returning that shape.
                BaseObjectBean<UserBean> objectBean = (BaseObjectBean<UserBean>) parseJsonToBean(response, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                // The data is cached in User first and then shown. setUserData ignores a null
                // payload.
                User.putUserInfo(objectBean.getData());
                setUserData(objectBean.getData());
                break;
            case "http://203.0.113.10:81/user/editLoginPassword":
                // The toast reads "changed successfully", and then the screen closes.
                ToastUtils.show("修改成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String method, String response, int tag) {

    }

    /**
     * Single entry point for all six bound click targets, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_text:
                // Clearing the text also fires the text watcher, which hides this clear icon.
                et_password.setText(null);
                break;
            case R.id.iv_clear_text2:
                et_password_repeat.setText(null);
                break;
            case R.id.iv_show_password:
                // Passes the current flag by value, and setShowPassword writes the new state back
                // to the field.
                setShowPassword(isHidePassword, et_password, iv_show_password);
                break;
            case R.id.iv_show_password2:
                setShowPassword(isHidePassword2, et_password_repeat, iv_show_password2);
                break;
            case R.id.tv_confirm:
                setLoginPassword();
                break;
        }
    }

    private void initEditText() {
        setEditText(et_password, iv_clear_text);
        setEditText(et_password_repeat, iv_clear_text2);
    }

    /**
     * Shows the icon only while the field has text. Typing the first character makes it visible,
     * and deleting the last one hides it again.
     */
    private void setEditText(final EditText editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * The boolean parameter shadows the field, so the flag to update is picked by the EditText id,
     * and any field other than et_password updates isHidePassword2. Example: on the first tap the
     * flag is true, so the text becomes readable, the icon switches to the shown state and the
     * flag becomes false. The next tap masks the text again.
     */
    private void setShowPassword(boolean isHidePassword, EditText editText, ImageView imageView) {
        if (isHidePassword) {
            if (editText.getId() == R.id.et_password) {
                this.isHidePassword = false;
            } else {
                this.isHidePassword2 = false;
            }
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_show_password);
        } else {
            if (editText.getId() == R.id.et_password) {
                this.isHidePassword = true;
            } else {
                this.isHidePassword2 = true;
            }
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_hide_password);
        }
    }

    private void setUserData(UserBean detailBean) {
        // Called with the parsed data, which may be null when the reply carries none.
        if (detailBean == null) {
            return;
        }
        ImageUtils.loadImage3(this, detailBean.getAvatar(), iv_avatar);
        tv_name.setText(detailBean.getName());
        // Wrapped in String.valueOf so the value is shown as text. If the value is an int,
        // setText(int) would instead read it as a string resource id.
        tv_id.setText(String.valueOf(detailBean.getId()));
    }

    /**
     * 获取用户详情接口
     */
    private void getUserDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Requests the signed-in user's own record. Tag 0 is the same tag the POST uses, so
        // replies are distinguished only by address.
        params.put("id", User.getAppUserId());
        mGetRequest.requestGet("http://203.0.113.10:81/user/detail", params, this, 0);
    }

    /**
     * 设置登录密码接口/修改登录接口
     */
    private void setLoginPassword() {
        // Checks run in the order old, new, repeat, match, and the first failure shows its toast
        // and stops. Emptiness is tested on the raw text, so input made only of spaces passes. The
        // match uses trimmed text, so "abc " and "abc" count as equal.
        if (TextUtils.isEmpty(et_old_password.getText().toString())){
            ToastUtils.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(et_password.getText().toString())){
            ToastUtils.show("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(et_password_repeat.getText().toString())){
            ToastUtils.show("请输入确认密码");
            return;
        }
        if (!TextUtils.equals(et_password.getText().toString().trim(),et_password_repeat.getText().toString().trim())){
            ToastUtils.show("密码不一致");
            return;
        }
        // Sends the trimmed old, new and repeated values. The reply is handled in onSuccess, which
        // closes the screen.
        mPostRequest.requestPost("http://203.0.113.10:81/user/editLoginPassword", HttpParam.editLoginPassword(et_old_password.getText().toString().trim(),et_password.getText().toString().trim(),et_password_repeat.getText().toString().trim()), this, 0);
    }
}
