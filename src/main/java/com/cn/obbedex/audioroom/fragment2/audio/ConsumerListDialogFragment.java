/*
 * Shows one room's consumption ranking (rankType "1") under day, week and year tabs, with follow
 * buttons on each row. Every load goes through getRankList; onSuccess and onFaild end the pending
 * load and, when the tab moved on while it ran, request the newly chosen range in place of using
 * the stale reply. A matching reply's rows replace the contents of beanList, which the adapter
 * shares. Row taps post the user's id and name on EventBus; follow taps toggle the follow state
 * and then reload the ranking.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.audio.ConsumerListAdapter;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.ConsumerListBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsumerListDialogFragment extends BaseHttpFragment {

    RecyclerView recyclerView;
    XTabLayout tab_layout;

    List<ConsumerListBean> beanList;
    ConsumerListAdapter adapter;
    String roomId;
    String rankWay = "1";//排行范围（1:日,2:周,3:年）
    String rankType = "1";//贡献类型（1:消费，2:魅力）
    /**
     * Set while a rank request is pending and cleared by either callback, so a failure does not
     * block later loads.
     */
    boolean isLoading = false;
    /**
     * The rankWay sent with the rank request in flight.
     */
    String loadingRankWay;

    public static ConsumerListDialogFragment newInstance(String roomId) {
        ConsumerListDialogFragment fragment = new ConsumerListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RankFragment.ROOM_ID_KEY, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initArguments comes first because the request in getData carries roomId; initRecyclerView
     * creates beanList before that request is sent.
     */
    @Override
    protected void initData() {

        initArguments();

        setView();
        initRecyclerView();
        getData();
    }

    private void getData() {

        getRankList();
    }

    /**
     * Each time the page turns visible a reload is attempted; it is dropped while another rank
     * request is pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            getData();
        }
    }

    @Override
    public void onSuccess(String w, String json, int code) {
        switch (w) {
            case "http://203.0.113.10:81/voice-room/member/rankList":

                isLoading = false;
                // Example: the year tab is picked while a day request ("1") runs, so rankWay is
                // "3"; on reply "3" differs from "1", the day rows are thrown away and the year
                // list is requested.
                if (!rankWay.equals(loadingRankWay)) {
                    getRankList();
                    break;
                }

                Type type0 = new TypeToken<BaseObjectBean<BaseArrayBean<ConsumerListBean>>>() {}.getType();
                BaseObjectBean<BaseArrayBean<ConsumerListBean>> detailBean = parseJsonToBean(json, type0);
                BaseArrayBean<ConsumerListBean> rankBean = detailBean.getData();
                List<ConsumerListBean> tempList = rankBean.getRows();

                // Refilling in place keeps the list object the adapter was built with.
                beanList.clear();
                beanList.addAll(tempList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Reloading shows the changed follow state, unless a rank request is still pending, in
            // which case this reload is dropped.
            case "http://203.0.113.10:81/fan/follow":
                getRankList();
                ToastUtils.show("已关注");
                break;
            case "http://203.0.113.10:81/fan/unfollow":
                getRankList();
                ToastUtils.show("取消关注");
                break;
        }
    }

    @Override
    public void onFaild(String w, String json, int code) {
        switch (w) {
            case "http://203.0.113.10:81/voice-room/member/rankList":

                isLoading = false;
                // On failure the old rows stay; a changed tab still gets its range requested.
                if (!rankWay.equals(loadingRankWay)) {
                    getRankList();
                }
                break;
        }
    }

    private void setView() {

        tab_layout.addTab(tab_layout.newTab().setText("日榜"));
        tab_layout.addTab(tab_layout.newTab().setText("周榜"));
        tab_layout.addTab(tab_layout.newTab().setText("年榜"));

        tab_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                int position = tab.getPosition();

                // Positions 0, 1 and 2 become ranges "1", "2" and "3" for the next request.
                switch (position) {
                    case 0:
                        rankWay = "1";
                        break;
                    case 1:
                        rankWay = "2";
                        break;
                    case 2:
                        rankWay = "3";
                        break;
                }

                switchList();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {

        beanList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new ConsumerListAdapter(
                getActivity(),
                beanList,
                new ConsumerListAdapter.OnRoomTagItemListener() {
                    @Override
                    public void itemClick(int position, ConsumerListBean bean) {
                        // Sends id and name joined by a comma, e.g. id 7 and name Bo give "7,Bo".
                        EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0, bean.getId() + "," + bean.getName()));
                    }

                    @Override
                    public void followClick(int position, ConsumerListBean bean) {
                        // getIsFan is passed unchanged; fanFollow treats 0 as not yet followed.
                        fanFollow(String.valueOf(bean.getId()), bean.getIsFan());
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_consumer_list_dialog;
    }

    /**
     * Needs the arguments set by newInstance; getArguments() returns null otherwise.
     */
    private void initArguments() {

        roomId = getArguments().getString(RankFragment.ROOM_ID_KEY);
    }

    private void getRankList() {

        // Only one rank request is sent at a time; a request made while one is loading is dropped,
        // not queued, unless the range changed, which is requested once the pending one ends.
        if (!isLoading) {
            isLoading = true;
            // Saved before the request so the reply can be checked against the range it was sent
            // for.
            loadingRankWay = rankWay;
            getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/rankList", HttpParam.getRankList(roomId, rankWay, rankType), this, 0);
        }
    }

    private void fanFollow(String userId, int isFan) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        // 0 sends a follow, any other value an unfollow; the request body carries only userId.
        if (isFan == 0) {
            getHttpPostRequest().requestPost("http://203.0.113.10:81/fan/follow", hashMap, this, 0);
        } else {
            getHttpPostRequest().requestPost("http://203.0.113.10:81/fan/unfollow", hashMap, this, 0);
        }
    }

    private void switchList() {
        getRankList();
    }

}
