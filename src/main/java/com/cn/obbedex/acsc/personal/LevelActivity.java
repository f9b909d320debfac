/*
 * Shows the current user's level and charm level as two tabbed pages, and swaps the header image
 * and background color to match the visible page. initView builds the pager, tabs and both
 * fragments. initData requests the user detail, and the response is parsed, saved through
 * User.putUserInfo and handed to both fragments. Both success callbacks handle that response in
 * the same way. The fragment fields must already be set by initViewPager when a response arrives,
 * or setData is called on null.
 */
package com.cn.obbedex.acsc.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.level.CharmDetailFragment;
import com.cn.obbedex.fragment.level.LevelDetailFragment;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LevelActivity extends BaseHttpActivity implements Callback {
    /**
     * Assigned by LevelActivity_ViewBinding; they are package-private so that class can write
     * them.
     */
    ImageView iv_bg;
    RelativeLayout rl_bg;
    XTabLayout tab_level;
    ViewPager view_pager;

    /**
     * Also used as the prefix of the fragment tags built in instantiateFragment.
     */
    String TAG = "LevelActivity";
    LevelDetailFragment levelDetailFragment;
    CharmDetailFragment charmDetailFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUserDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_level;
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        String url = info.getUrl();
        String retDetail = info.getRetDetail();
        // Only the user-detail response is handled; any other url falls through and is ignored.
        switch (url){
            case "http://203.0.113.10:81/user/detail":
                Type type = new TypeToken<BaseObjectBean<UserBean>>() {}.getType();
                BaseObjectBean<UserBean> obj = (BaseObjectBean<UserBean>) parseJsonToBean(retDetail, type);
                // The parsed user is stored globally before the fragments get it, so other screens
                // reading User see the same data.
                UserBean userBean = obj.getData();
                User.putUserInfo(userBean);
                levelDetailFragment.setData(userBean);
                charmDetailFragment.setData(userBean);
                break;
        }
    }

    @Override
    public void onSuccess(String url, String retDetail, int code) {
        switch (url){
            case "http://203.0.113.10:81/user/detail":
                Type type = new TypeToken<BaseObjectBean<UserBean>>() {}.getType();
                BaseObjectBean<UserBean> obj = (BaseObjectBean<UserBean>) parseJsonToBean(retDetail, type);
                UserBean userBean = obj.getData();
                User.putUserInfo(userBean);
                levelDetailFragment.setData(userBean);
                charmDetailFragment.setData(userBean);
                break;
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }

    @Override
    public void onFaild(String url, String retDetail, int code) {

    }

    /**
     * Wired to the back view by LevelActivity_ViewBinding rather than set here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Title order matches the fragment indices and tab positions: 0 is level, 1 is charm.
        titleList.add("我的等级");
        titleList.add("魅力等级");
        // The cast assumes any fragment found under the tag for index 0 is a LevelDetailFragment,
        // and the same holds for index 1 and CharmDetailFragment.
        levelDetailFragment = (LevelDetailFragment) instantiateFragment(view_pager, 0, LevelDetailFragment.newInstance());
        charmDetailFragment = (CharmDetailFragment) instantiateFragment(view_pager, 1, CharmDetailFragment.newInstance());
        fragmentList.add(levelDetailFragment);
        fragmentList.add(charmDetailFragment);
        ExclusiveEventAdapter adapter = new ExclusiveEventAdapter(getSupportFragmentManager(), fragmentList, titleList);
        view_pager.setAdapter(adapter);

        // This and the tab listener below keep pager and tabs in step, and both refresh the
        // background for the new position.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab_level.getTabAt(position).select();
                setBackgroundColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tabs are added in titleList order, so a tab's position equals its page index in
        // setCurrentItem.
        tab_level.addTab(tab_level.newTab().setText(titleList.get(0)));
        tab_level.addTab(tab_level.newTab().setText(titleList.get(1)));

        tab_level.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
                setBackgroundColor(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    // Reuses a fragment already held by the FragmentManager under this tag, else the given one
    private Fragment instantiateFragment(ViewPager pager, int index, Fragment fragment) {
        // For index 1 the tag is "LevelActivity:" plus the pager's id plus ":1".
        final String name = TAG + ":" + pager.getId() + ":" + index;
        final Fragment existing = getSupportFragmentManager().findFragmentByTag(name);
        return existing != null ? existing : fragment;
    }

    private void setBackgroundColor(int position) {
        // Position 0 gets the level artwork; every other position gets the charm artwork and
        // color.
        if (position == 0) {
            iv_bg.setImageResource(R.mipmap.level_top_bg);
            rl_bg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2F6AE1));
        } else {
            iv_bg.setImageResource(R.mipmap.charm_level_top_bg);
            rl_bg.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FC526D));
        }
    }

    /**
     * The parameters come from ParamUtils, and the reply arrives in one of the onSuccess
     * callbacks.
     */
    private void getUserDetail() {
        getHttp("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());
    }
}
