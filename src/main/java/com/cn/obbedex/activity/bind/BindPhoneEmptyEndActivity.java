/*
 * Shows a static end screen from activity_bind_phone_empty_end that loads no data and ignores
 * request callbacks, sending the back icon and back key to SettingActivity.
 */
package com.cn.obbedex.activity.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.set.SettingActivity;
import com.cn.obbedex.base.BaseHttpActivity;

/**
 * 绑定手机三
 */
public class BindPhoneEmptyEndActivity extends BaseHttpActivity {

    @Override
    protected int getLayoutById() {
        return R.layout.activity_bind_phone_empty_end;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String url, String result, int tag_request) {

    }

    @Override
    public void onFaild(String url, String result, int tag_request) {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            back();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so pressing back also opens SettingActivity.
        back();
    }

    private void back() {
        Intent intent = new Intent(this, SettingActivity.class);
        // CLEAR_TOP drops screens above an existing SettingActivity in the task; SINGLE_TOP reuses
        // that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
