/*
 * Shows two ranking lists, consumption and charm, as swipeable pages under a tab bar. initView
 * builds the pager before the tabs because initTabView reads pageList and links the tabs to the
 * pager. tab_layout and view_pager are set by the view binding. initData and the HTTP callbacks do
 * nothing.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.fragment.rank.AllCharmFragment;
import com.cn.obbedex.fragment.rank.AllContributionFragment;

import java.util.ArrayList;
import java.util.List;

public class RankAllActivity extends BaseHttpActivity {

    /**
     * Prefix of the fragment tags built by getFragmentTag.
     */
    String TAG = "RankAllActivity";
    XTabLayout tab_layout;
    ViewPager view_pager;

    List<String> pageList;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_rank_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
        initTabView();
    }

    @Override
    public void onSuccess(String path, String result, int reqCode) {

    }

    @Override
    public void onFaild(String path, String result, int reqCode) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }


    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        pageList = new ArrayList<>();
        pageList.add("消费榜");
        pageList.add("魅力榜");

        list.add(instantiateFragment(view_pager, 0, new AllContributionFragment()));
        list.add(instantiateFragment(view_pager, 1, new AllCharmFragment()));

        // A limit of 1 keeps the other of the two pages alive while it is off screen.
        view_pager.setOffscreenPageLimit(1);
        view_pager.setAdapter(new ExclusiveEventAdapter(getSupportFragmentManager(), list, pageList));
    }

    private void initTabView() {
        tab_layout.addTab(tab_layout.newTab().setText(pageList.get(0)));
        tab_layout.addTab(tab_layout.newTab().setText(pageList.get(1)));
        tab_layout.setupWithViewPager(view_pager);
    }


    /**
     * Looks up a fragment already held by the fragment manager under this page's tag and returns
     * it if found; otherwise the new instance passed in is used.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment fragment) {
        final String name = getFragmentTag(viewPager.getId(), position);
        final Fragment existingFragment = this.getSupportFragmentManager().findFragmentByTag(name);
        return existingFragment != null ? existingFragment : fragment;
    }

    private String getFragmentTag(int viewPagerId, int fragmentPosition) {
        // Example: pager id 5 and position 1 give "RankAllActivity:5:1".
        return TAG + ":" + viewPagerId + ":" + fragmentPosition;
    }


}
