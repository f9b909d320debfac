/*
 * Last screen of real-name verification. On start it requests the user detail, caches the returned
 * UserBean through User.putUserInfo, and shows the verified name and ID number. Leaving by the
 * back icon or the back key finishes the screen and calls RealNameConfig.clearRealMap, the config
 * that RealNameActivity instances add themselves to.
 */
package com.cn.obbedex.activity.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.config.RealNameConfig;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class RealNameEndActivity extends BaseHttpActivity {


    /**
     * Filled only after a successful detail response; until then they show the layout's own text.
     */
    TextView tv_name;
    TextView tv_id;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RealNameEndActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_real_name_end;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUserData();
    }

    @Override
    public void onSuccess(String url, String json, int httpCode) {

        switch (url) {
            case "http://203.0.113.1:81/user/detail": {
                BaseObjectBean<UserBean> userBean = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                // A missing body or missing data leaves the labels and the cached user unchanged.
                if (userBean == null || userBean.getData() == null) {
                    break;
                }
                UserBean user = userBean.getData();
                User.putUserInfo(user);
                tv_id.setText("身份证号：" + user.getIdCard());
                tv_name.setText("姓名：" + user.getUserRealName());
                break;
            }
        }
    }

    @Override
    public void onFaild(String url, String error, int httpCode) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // The response comes back in onSuccess, matched by the same endpoint string.
        Map<String, String> map = ParamUtils.getParamsUserDetail();
        getHttp("http://203.0.113.1:81/user/detail", map);
    }

    private void back() {
        finish();
        RealNameConfig.clearRealMap();
    }
}
