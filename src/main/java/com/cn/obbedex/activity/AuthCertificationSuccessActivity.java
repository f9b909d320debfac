/*
 * Shows the activity_become_auth2 layout with a title bar that gets the icon_back_black left image
 * and the color_222222 title colour, and loads no data.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.view.TitleBar;

public class AuthCertificationSuccessActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftImage(R.mipmap.icon_back_black);
        titleBar.setTitleColor(R.color.color_222222);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_become_auth2;
    }

    /**
     * Nothing is loaded or restored here, so savedInstanceState is ignored.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
