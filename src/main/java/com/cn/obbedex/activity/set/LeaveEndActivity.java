/*
 * Static end screen for the leave flow; it loads no data, and its only action, the back view,
 * finishes it.
 */
package com.cn.obbedex.activity.set;

import android.os.Bundle;
import android.view.View;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;

import butterknife.OnClick;

public class LeaveEndActivity extends BaseActivity {

    @Override
    protected int getLayoutById() {
        return R.layout.activity_leave_end;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
