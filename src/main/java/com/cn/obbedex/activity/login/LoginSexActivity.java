/*
 * Last step of the login flow: the user picks a sex, and confirm posts it to user/edit under the
 * token from the login data passed in by newInstance. On success the screen hands that data to
 * LoginConfig.loginSuccessData, reports a registration to OpenInstall, opens MainActivity and
 * finishes. On failure it only hides the loading dialog. Like the binding screens, it registers
 * itself with LoginConfig while it is alive.
 */
package com.cn.obbedex.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.User;
import com.fm.openinstall.OpenInstall;

import java.util.HashMap;

public class LoginSexActivity extends BaseHttpActivity {
    public static final String LOGIN_DATA_KEY = "login_data_key";
    ImageView iv_boy;
    ImageView iv_girl;
    TextView tv_boy;
    TextView tv_girl;

    /**
     * Starts at 1, so confirming without a choice sends 1. setSex changes the highlight only for
     * the values 1 and 2.
     */
    Integer sex = 1;
    LocalBean.DataBean localBean;

    public static void newInstance(Context context, LocalBean.DataBean localBean){
        Intent intent = new Intent(context, LoginSexActivity.class);
        intent.putExtra(LOGIN_DATA_KEY, localBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_sex;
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
            case "http://203.0.113.10:81/user/edit":
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }

                // loginSuccessData receives localBean only here, after user/edit has succeeded. A
                // failed edit never calls it.
                LoginConfig.loginSuccessData(localBean);
                OpenInstall.reportRegister();

                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onFaild(String tag, String errorMsg, int cmd) {
        switch (tag){
            case "http://203.0.113.10:81/user/edit":
                if(loading != null && loading.isShowing()){
                    loading.dismiss();
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                setSex(1);
                break;
            case R.id.ll_girl:
                setSex(2);
                break;
            case R.id.ll_confirm:
                editInfo();
                break;
        }
    }

    private void setSex(int sex){
        this.sex = sex;
        // The chosen option gets its _2 image and its accent colour, and the other option gets its
        // _1 image and grey. Any value other than 1 or 2 is stored but leaves the images
        // unchanged.
        if(this.sex == 1){
            iv_boy.setImageResource(R.mipmap.login_male_2);
            tv_boy.setTextColor(ContextCompat.getColor(this, R.color.COLOR_78CBF0));
            iv_girl.setImageResource(R.mipmap.login_woman_1);
            tv_girl.setTextColor(ContextCompat.getColor(this, R.color.COLOR_CBCBCB));
        }else if(this.sex == 2){
            iv_boy.setImageResource(R.mipmap.login_male_1);
            tv_boy.setTextColor(ContextCompat.getColor(this, R.color.COLOR_CBCBCB));
            iv_girl.setImageResource(R.mipmap.login_woman_2);
            tv_girl.setTextColor(ContextCompat.getColor(this, R.color.COLOR_F078E3));
        }
    }

    private void editInfo(){
        loading.show();
        if(localBean != null){
            User.putAppToken(localBean.getToken());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("sex", String.valueOf(sex));
        // The request is posted directly through mPostRequest with this activity as callback and
        // cmd 0. onSuccess and onFaild match on the same endpoint string to pick up its result.
        mPostRequest.requestPost("http://203.0.113.10:81/user/edit", map, this, 0);
    }
}
