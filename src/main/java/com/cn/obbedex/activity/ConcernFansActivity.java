/*
 * Shows the follow and fan lists as two tabs over one fragment container, opening on the tab named
 * by the intent extra "name". While alive it also handles two voice-room events from EventBus.
 * Gift events are answered with a toast, small-room events open a one-to-one chat, and both are
 * cancelled so lower-priority subscribers never see them. Registration happens in initView and is
 * undone in onDestroy.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.fragment.ConcernFansFragment;
import com.cn.obbedex.fragment.ConcernFollowFragment;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.FragNavController;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFansActivity extends BaseActivity {
    XTabLayout mTabLayout;

    private FragNavController fragNavController;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_concern_fans;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initView, so the activity stops receiving
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered after super.initView so the subscriber is active for the whole visible life
        // of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Index 0 is the follow list and index 1 the fan list, matching the order of the tabs
        // added below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ConcernFollowFragment.getInstance());
        // Expected to be 关注 or 粉丝; a null extra makes the equals call below throw.
        String name = getIntent().getStringExtra("name");
        // The fan fragment gets true only when the screen opened on the fan tab, and false for any
        // other name.
        if (name.equals("粉丝")) {
            fragments.add(ConcernFansFragment.getInstance(true));
        } else {
            fragments.add(ConcernFansFragment.getInstance(false));
        }
        // Created before the tab listener can fire, since onTabSelected calls switchTab on it.
        fragNavController = new FragNavController(null, getSupportFragmentManager(),
                R.id.fl_content, fragments, 0);
        mTabLayout.addTab(mTabLayout.newTab().setText("关注"));
        mTabLayout.addTab(mTabLayout.newTab().setText("粉丝"));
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
        // A name other than the two tab labels selects no tab here.
        if (name.equals("关注")) {
            mTabLayout.getTabAt(0).select();
        } else if (name.equals("粉丝")) {
            mTabLayout.getTabAt(1).select();
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fans_back:
                finish();
                break;
        }
    }



    /**
     * Priority 1 runs this before default-priority subscribers. POSTING mode is needed because
     * EventBus lets a handler cancel delivery only on the posting thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent event) {
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {//聊天室送达礼物
            event.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
            // Cancelling stops the gift event from reaching lower-priority subscribers.
            EventBus.getDefault().cancelEventDelivery(event);
        }
        else if (event.getType() == EventConstants.VOICE_ROOM_SMALL) {
            // Opens a one-to-one session using the event's data as its target, then cancels
            // further delivery.
            SessionHelper.startP2PSession(this, event.getData());
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }
}
