/*
 * Hosts a room's consumption and charm rankings as two pages of a ViewPager, with tv_consume and
 * tv_charm acting as the switch between them. initData reads roomId and builds the pager, passing
 * the same roomId to both page fragments. A click on either text view moves the pager, and every
 * page change recolours both views through setTabColor.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.base.BaseHttpFragment;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseHttpFragment {

    /**
     * Key shared with both page fragments' newInstance methods.
     */
    public static final String ROOM_ID_KEY = "roomId";
    private static final String TAG = "RankFragment";

    TextView tv_consume,tv_charm;
    ViewPager view_pager;

    String roomId;

    public static RankFragment newInstance(String roomId) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(ROOM_ID_KEY, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        initArguments();
        initViewPager();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consume:
                view_pager.setCurrentItem(0);
                break;
            case R.id.tv_charm:
                view_pager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_audio_rank;
    }

    /**
     * This fragment sends no requests itself, so both callbacks are empty.
     */
    @Override
    public void onSuccess(String w, String json, int code) {

    }

    @Override
    public void onFaild(String w, String json, int code) {

    }

    private void initArguments() {
        roomId = getArguments().getString(ROOM_ID_KEY);
    }

    private void initViewPager() {

        List<Fragment> fragments = new ArrayList<>();

        List<String> titles = new ArrayList<>();
        titles.add(" 消费榜 ");
        titles.add(" 魅力榜 ");

        // List order fixes the page index: 0 is consumption and 1 is charm, matching titles and
        // onViewClicked.
        fragments.add(instantiateFragment(view_pager, 0, ConsumerListDialogFragment.newInstance(roomId)));
        fragments.add(instantiateFragment(view_pager, 1, CharmListDialogFragment.newInstance(roomId)));

        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        view_pager.setOffscreenPageLimit(1);
        ExclusiveEventAdapter<Fragment> adapter = new ExclusiveEventAdapter<>(getChildFragmentManager(), fragments, titles);
        view_pager.setAdapter(adapter);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set after the listener is added, so moving to page 1 also runs setTabColor(1).
        view_pager.setCurrentItem(1);
    }

    // Reuses the fragment the child manager restored for this page, if any
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment f) {

        // For example, a pager id of 100 and position 1 give "RankFragment:100:1"; when a fragment
        // with that tag exists, f is discarded.
        final String tag = "RankFragment" + ":" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            return fragment;
        }
        return f;
    }

    private void setTabColor(int index) {

        // Index 0 gives tv_consume the _2 background and tv_charm _1; any other index swaps them.
        if (index == 0) {
            tv_consume.setBackgroundResource(R.drawable.fragment_audio_rank_tv_left_fillet_2);
            tv_charm.setBackgroundResource(R.drawable.fragment_audio_rank_tv_right_fillet_1);

        } else {
            tv_consume.setBackgroundResource(R.drawable.fragment_audio_rank_tv_left_fillet_1);
            tv_charm.setBackgroundResource(R.drawable.fragment_audio_rank_tv_right_fillet_2);
        }
    }
}
