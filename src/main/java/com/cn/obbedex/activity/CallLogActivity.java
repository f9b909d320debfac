/*
 * Shows a call log with two tabs, all calls and missed calls, each backed by its own fragment in
 * fl_content. Tab position doubles as the fragment index passed to FragNavController.switchTab, so
 * the fragment list and the tabs must stay in the same order. The call_back view closes the
 * screen.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.fragment.AllCallFragment;
import com.cn.obbedex.fragment.MissCallFragment;
import com.cn.obbedex.utils.FragNavController;

import java.util.ArrayList;

public class CallLogActivity extends BaseHttpActivity {

    XTabLayout mTabLayout;

    private AllCallFragment mAllCallFragment;
    private MissCallFragment mMissCallFragment;
    private FragNavController fragNavController;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_call_log;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mAllCallFragment = new AllCallFragment();
        mMissCallFragment = new MissCallFragment();
        // Its return value is not kept.
        ParamUtils.getParamsUserDetail();
        // List order must match the tab order added below: index 0 is all calls, index 1 is missed
        // calls.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(mAllCallFragment);
        fragments.add(mMissCallFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText("所有通话"));
        mTabLayout.addTab(mTabLayout.newTab().setText("未接来电"));
        // The listener uses fragNavController, which is created only after this, so no selection
        // may reach onTabSelected before the controller exists.
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                fragNavController.switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Built after the listener is set but before the select call below, so the first selection
        // finds it ready; the last argument is the starting index 0.
        fragNavController = new FragNavController(null, getSupportFragmentManager(), R.id.fl_content, fragments, 0);
        // Selects the first tab explicitly once the controller is ready.
        mTabLayout.getTabAt(0).select();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_back:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(String url, String result, int code) {
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int code) {

    }
}
