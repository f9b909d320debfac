/*
 * Adds one tab and hands two product list fragments, one for the all-products url and one for the
 * followed-products url, to a FragNavController that shows them in fl_content. Selecting a tab
 * switches the controller to that tab's position.
 */
package com.cn.obbedex.fragment;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseFragment;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.utils.FragNavController;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {

    XTabLayout mTabLayout;
    private FragNavController fragNavController;

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        mTabLayout.addTab(mTabLayout.newTab().setText("Video Plaza"));
        fragments.add(ProductAndFollowFragment.getInstance("http://203.0.113.10:81/product/page"));
        fragments.add(ProductAndFollowFragment.getInstance("http://203.0.113.10:81/product/page/followed"));

        fragNavController = new FragNavController(null, getChildFragmentManager(), R.id.fl_content, fragments, 0);
        // 绑定事件
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position is used directly as the index into the fragment list, so tab
                // order must match the order the fragments were added.
                fragNavController.switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
