/*
 * First phone-binding screen: it reads the login data that newInstance passes in and lets the user
 * type a phone number. It posts that number to the third/sendMsg endpoint. When the request
 * succeeds it opens LoginBindPhoneNextActivity with the typed number and the same login data, and
 * either result hides the loading dialog. The skip text goes straight to LoginSexActivity. The
 * activity registers itself with LoginConfig while it is alive and removes itself in onDestroy.
 */
package com.cn.obbedex.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.RegularUtil;

public class LoginBindPhoneActivity extends BaseHttpActivity {
    public static final String LOGIN_DATA_KEY = "login_data_key";
    EditText et_phone;
    LocalBean.DataBean localBean;

    /**
     * localBean travels as a Serializable extra under LOGIN_DATA_KEY, and initData reads it back
     * under the same key, so the two must stay in sync.
     */
    public static void newInstance(Context context, LocalBean.DataBean localBean){
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra(LOGIN_DATA_KEY, localBean);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_bind_phone;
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
    protected void initData(Bundle savedInstanceState) {
        localBean = (LocalBean.DataBean) getIntent().getSerializableExtra(LOGIN_DATA_KEY);
    }

    @Override
    public void onSuccess(String tag, String result, int cmd) {
        switch (tag){
            case "http://203.0.113.10:81/third/sendMsg":
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }
                LoginBindPhoneNextActivity.newInstance(this, et_phone.getText().toString(), localBean);
                break;
        }
    }

    @Override
    public void onFaild(String tag, String errorMsg, int cmd) {
        switch (tag){
            case "http://203.0.113.10:81/third/sendMsg":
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
            case R.id.iv_clear:
                et_phone.setText(null);
                break;
            case R.id.ll_confirm:
                sendMsg();
                break;
            case R.id.tv_leapfrog:
                LoginSexActivity.newInstance(this, localBean);
                break;
        }
    }

    private void sendMsg(){
        // Empty input or a number that RegularUtil rejects returns without any message, and no
        // request or loading dialog is started.
        if(TextUtils.isEmpty(et_phone.getText().toString())){
            return;
        }
        if(!RegularUtil.isMobileNumber(et_phone.getText().toString())){
            return;
        }

        loading.show();
        // The number is trimmed before it is sent. The "6" argument is passed as is, and the next
        // screen sends the same value when it resends the code.
        postHttp("http://203.0.113.10:81/third/sendMsg", HttpParam.sendMsg(et_phone.getText().toString().trim(),"6"));
    }

}
