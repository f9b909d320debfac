/*
 * Shows the screen for becoming a certified user: the back icon closes it, and the certification
 * button opens AuthCertificationActivity unless the stored flag inRoomNow is true. initData reads
 * a UserBean passed in the intent under "person". It also prepares a SexTipDialog whose OK button
 * dismisses it and sends message 102 to mHandler when the stored sex is not 1. mHandler posts an
 * empty map to the anchor auth endpoint when it receives message 101.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.SexTipDialog;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

/**
 * 成为认证用户
 */
public class BecomeAuthActivity extends BaseHttpActivity {

    /**
     * Filled by the binding class from auth_certification; clicks on it arrive at onViewClicked.
     */
    Button authCertification;

    private SexTipDialog sexTipDialog;
    private UserBean person;


    @Override
    protected int getLayoutById() {
        return R.layout.activity_become_auth3;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast assumes the extra is a UserBean; a missing extra leaves person null.
        person = (UserBean) getIntent().getSerializableExtra("person");

        sexTipDialog = new SexTipDialog(this, new SexTipDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick(View view) {
                // Only the btn_ok id acts; any other view id from the dialog is ignored.
                switch (view.getId()) {
                    case R.id.btn_ok:
                        sexTipDialog.dismiss();
                        if (User.getAppUserSex() != 1) {
                            mHandler.sendEmptyMessage(102);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Created without a Looper argument, so it attaches to the looper of the thread that
     * constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                // The request sends no parameters: the map stays empty.
                HashMap map = new HashMap<>();
                String url = "http://203.0.113.10:81/user/anchor/auth";
                postHttp(url, map);
            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.auth_certification:

                // SPUtils.get returns the default false when the flag was never stored; the
                // Boolean cast assumes it was stored as a boolean.
                if ((Boolean) SPUtils.get("inRoomNow", false)) {
                    ToastUtils.show("音频设备已占用，请先退出音频室，然后再继续.");
                } else {
                    startActivity(AuthCertificationActivity.class);
                    // Finishing after the launch means pressing back on the certification screen
                    // does not return here.
                    finish();
                }
                break;
        }
    }


    @Override
    public void onSuccess(String url, String result, int code) {
        switch (url) {

        }
    }

    @Override
    public void onFaild(String url, String result, int code) {


    }

}
