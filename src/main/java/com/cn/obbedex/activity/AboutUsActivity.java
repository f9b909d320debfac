/*
 * Shows the about page. It supplies activity_about as the layout and sets a transparent status bar
 * with dark icons. A back button finishes the activity, and a fixed version label is written into
 * versionTv, which Butter Knife binds through @BindView.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The version string is a literal, not read from the package info, so it has to be updated
        // by hand when the app version changes.
        versionTv.setText("版本 (2.2.4)");
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_about;
    }

    @BindView(R.id.version_tv)
    TextView versionTv;
}
