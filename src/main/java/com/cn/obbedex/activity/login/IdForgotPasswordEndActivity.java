/*
 * Last step of resetting an account ID's password. The user enters a new password twice, and
 * confirm sends it along with the phone, verification code and ID received from the previous
 * screen. newInstance puts those three values into extras that initData reads back. Both password
 * fields share one watcher setup that toggles their clear buttons and the confirm image, and two
 * flags track whether each field is masked. On a successful reply the activity opens
 * IdLoginActivity.
 */
package com.cn.obbedex.activity.login;

import android.content.Context;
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

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.ToastUtils;

/**
 * 忘记密码
 */
public class IdForgotPasswordEndActivity extends BaseHttpActivity {


    EditText et_password;
    EditText et_password_repeat;

    ImageView iv_confirm;
    ImageView iv_clear_text;
    ImageView iv_clear_text2;
    ImageView iv_show_password;
    ImageView iv_show_password2;
    /**
     * true means the field is masked. setShowPassword flips the matching flag: isHidePassword for
     * et_password and isHidePassword2 for et_password_repeat.
     */
    boolean isHidePassword = true;
    boolean isHidePassword2 = true;


    /**
     * Extra keys shared by newInstance and initData. A missing extra leaves the matching field
     * null, and that null is passed on to HttpParam.forgetIdPassWord.
     */
    public static final String LOGIN_PHONE_KEY = "login_phone";
    public static final String LOGIN_ID_KEY = "login_id";
    public static final String LOGIN_VERIFICATION_CODE_KEY = "login_verification_code";
    String code;
    String phone;
    String id;


    public static void newInstance(Context context, String phone, String code,String id) {
        Intent intent = new Intent(context, IdForgotPasswordEndActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        intent.putExtra(LOGIN_VERIFICATION_CODE_KEY, code);
        intent.putExtra(LOGIN_ID_KEY, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_id_forgot_password_end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        code = getIntent().getStringExtra(LOGIN_VERIFICATION_CODE_KEY);
        id = getIntent().getStringExtra(LOGIN_ID_KEY);
    }

    @Override
    public void onSuccess(String path, String response, int position) {
        switch (path) {
            // Only this path is handled. IdLoginActivity is started without finishing this
            // activity.
            case "http://203.0.113.1:81/user/forgetIdPassWord":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                startActivity(new Intent(this, IdLoginActivity.class));
                break;
        }
    }

    @Override
    public void onFaild(String path, String response, int position) {
        switch (path) {
            case "http://203.0.113.1:81/user/forgetIdPassWord":
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_text:
                et_password.setText(null);
                break;
            case R.id.iv_clear_text2:
                et_password_repeat.setText(null);
                break;
            case R.id.iv_show_password:
                // The current flag is passed by value, so setShowPassword must write the new state
                // back to the field itself.
                setShowPassword(isHidePassword, et_password, iv_show_password);
                break;
            case R.id.iv_show_password2:
                setShowPassword(isHidePassword2, et_password_repeat, iv_show_password2);
                break;
            case R.id.iv_confirm:
                forgetIdPassWord();
                break;
        }
    }

    private void initEditText() {
        setEditText(et_password, iv_clear_text);
        setEditText(et_password_repeat, iv_clear_text2);
    }

    /**
     * The parameter shadows the iv_clear_text field, so each watcher toggles the clear button
     * passed in for its own field.
     */
    private void setEditText(EditText editText, ImageView iv_clear_text) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while its field has text. Every edit of either
                // field also re-evaluates the confirm image.
                if (TextUtils.isEmpty(s)) {
                    iv_clear_text.setVisibility(View.GONE);
                } else {
                    iv_clear_text.setVisibility(View.VISIBLE);
                }
                setConfirmImage();
            }

        });
    }

    /**
     * The flag to update is chosen by editText's id, not by which flag was passed: et_password
     * writes isHidePassword, and any other field writes isHidePassword2. For example, with both
     * fields masked, tapping iv_show_password2 passes true, sets isHidePassword2 to false and
     * shows the plain text with the show icon; a second tap restores masking.
     */
    private void setShowPassword(boolean isHidePassword, EditText editText, ImageView imageView) {
        if (isHidePassword) {
            if (editText.getId()==R.id.et_password){
                this.isHidePassword = false;
            }else {
                isHidePassword2 = false;
            }

            // HideReturnsTransformationMethod displays the characters;
            // PasswordTransformationMethod in the other branch masks them again.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_show_password);
        } else {
            if (editText.getId()==R.id.et_password){
                this.isHidePassword = true;
            }else {
                isHidePassword2 = true;
            }
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.login_hide_password);
        }
    }

    private void setConfirmImage() {
        // The confirm image turns active once both fields are non-empty; the two values are not
        // compared here.
        if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_password_repeat.getText().toString())) {
            iv_confirm.setImageResource(R.mipmap.login_next_1);
        } else {
            iv_confirm.setImageResource(R.mipmap.login_next_2);
        }
    }

    private void forgetIdPassWord() {
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            ToastUtils.show("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_password_repeat.getText().toString())) {
            ToastUtils.show("请输入确认密码");
            return;
        }
        // Both values are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed password is what gets sent.
        if (!TextUtils.equals(et_password.getText().toString().trim(), et_password_repeat.getText().toString().trim())) {
            ToastUtils.show("密码不一致");
            return;
        }

        loading.show();
        HttpParam httpParam = HttpParam.forgetIdPassWord(code,phone,id,et_password.getText().toString().trim(),et_password_repeat.getText().toString().trim());
        // Posts with this activity and position 0 as the last arguments. Replies are matched by
        // path in onSuccess and onFaild.
        mPostRequest.requestPost("http://203.0.113.1:81/user/forgetIdPassWord", httpParam, this, 0);
    }
}
