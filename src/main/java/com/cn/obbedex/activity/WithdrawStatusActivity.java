/*
 * Shows the withdrawal status layout. Both the back icon and the back text simply finish the
 * activity and return to the screen that started it; no network calls are made.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;

public class WithdrawStatusActivity extends BaseActivity {

    @Override
    protected int getLayoutById() {
        return R.layout.activity_withdraw_status;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        findViewById(R.id.tv_back).setOnClickListener(view -> finish());

    }
}
