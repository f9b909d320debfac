/*
 * Confirmation screen for leaving the app. Back just closes it, while confirm records the leave,
 * opens LeaveEndActivity and closes itself.
 */
package com.cn.obbedex.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.data.User;

import butterknife.OnClick;

public class LeaveStartActivity extends BaseActivity {

    @Override
    protected int getLayoutById() {
        return R.layout.activity_leave_start;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
               // Stores 1 under the current user id; from then on SettingActivity's leave row
               // opens LeaveEndActivity directly, because that value is above 0.
               User.putLeaveAppData(1, User.getAppUserId());
               startActivity(new Intent(this, LeaveEndActivity.class));
               finish();
                break;
        }
    }
}
