/*
 * Shows one room's charm ranking (rankType "2") as a list under day, week and year tabs.
 * getRankList sends the rank request and allows only one in flight: isLoading marks it and
 * loadingRankWay records the range it was sent with. When its reply or failure arrives, the flag
 * is cleared, and if the selected tab changed meanwhile the current range is requested instead;
 * otherwise the rows replace the contents of beanList, which the adapter displays. Item taps post
 * the user's id and name on EventBus, and follow taps send follow or unfollow and then reload the
 * ranking.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.audio.CharmListAdapter;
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

public class CharmListDialogFragment extends BaseHttpFragment {

    RecyclerView recyclerView;
    XTabLayout tab_layout;

    /**
     * The single list handed to the adapter; replies refill it in place so the adapter keeps
     * showing this same instance.
     */
    List<ConsumerListBean> beanList;
    CharmListAdapter adapter;
    String roomId;
    String rankWay = "1";//排行范围（1:日,2:周,3:年）
    String rankType = "2";//贡献类型（1:消费，2:魅力）
    /**
     * True from sending a rank request until its onSuccess or onFaild; while true, getRankList
     * sends nothing.
     */
    boolean isLoading = false;
    String loadingRankWay;

    public static CharmListDialogFragment newInstance(String roomId) {
        CharmListDialogFragment fragment = new CharmListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RankFragment.ROOM_ID_KEY, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initArguments runs first because every rank request carries roomId, and initRecyclerView
     * must create beanList before getData's reply can fill it.
     */
    @Override
    protected void initData() {

        initArguments();
        initRecyclerView();

        setView();
        getData();
    }

    /**
     * Reloads each time the page becomes visible; if a load is already pending, getRankList drops
     * the call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            getData();

        }
    }

    private void getData() {

        getRankList();
    }

    @Override
    public void onSuccess(String w, String json, int code) {
        switch (w) {
            case "http://203.0.113.10:81/voice-room/member/rankList":

                isLoading = false;
                // Example: a request leaves with "1", then the user picks the week tab so rankWay
                // is "2"; the day rows arrive, "1" differs from "2", so they are discarded and the
                // week list is requested.
                if (!rankWay.equals(loadingRankWay)) {
                    getRankList();
                    break;
                }

                // The reply is an object whose data holds the entries in its rows; TypeToken keeps
                // the generic type for Gson.
                Type type0 = new TypeToken<BaseObjectBean<BaseArrayBean<ConsumerListBean>>>() {}.getType();
                BaseObjectBean<BaseArrayBean<ConsumerListBean>> detailBean = parseJsonToBean(json, type0);
                BaseArrayBean<ConsumerListBean> rankBean = detailBean.getData();
                List<ConsumerListBean> tempList = rankBean.getRows();

                beanList.clear();
                beanList.addAll(tempList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Reloads so the rows show the new follow state; the reload is dropped if a rank
            // request is still pending.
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

    /**
     * Only a failed rank request is handled; the list keeps its old rows, and follow or unfollow
     * failures do nothing here.
     */
    @Override
    public void onFaild(String w, String json, int code) {
        switch (w) {
            case "http://203.0.113.10:81/voice-room/member/rankList":

                isLoading = false;
                if (!rankWay.equals(loadingRankWay)) {
                    getRankList();
                }
                break;
        }
    }

    private void initArguments() {

        roomId = getArguments().getString(RankFragment.ROOM_ID_KEY);
    }

    private void initRecyclerView() {

        beanList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new CharmListAdapter(
                getActivity(),
                beanList,
                new CharmListAdapter.OnRoomTagItemListener() {
                    @Override
                    public void itemClick(int position, ConsumerListBean bean) {
                        // The payload joins id and name with a comma, e.g. id 42 and name Ann give
                        // "42,Ann".
                        EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0, bean.getId() + "," + bean.getName()));
                    }

                    @Override
                    public void followClick(int position, ConsumerListBean bean) {
                        fanFollow(String.valueOf(bean.getId()), bean.getIsFan());
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    private void setView() {

        tab_layout.addTab(tab_layout.newTab().setText("日榜"));
        tab_layout.addTab(tab_layout.newTab().setText("周榜"));
        tab_layout.addTab(tab_layout.newTab().setText("年榜"));

        tab_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                int position = tab.getPosition();

                // Tab positions 0, 1 and 2 map to ranges "1", "2" and "3"; any other position
                // leaves rankWay as it was.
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

    @Override
    public int getLayoutById() {
        return R.layout.fragment_charm_list_dialog;
    }

    private void getRankList() {

        // While a request is in flight, further calls are dropped; a tab switch made meanwhile is
        // loaded when that request returns.
        if (!isLoading) {
            isLoading = true;
            // Recorded before sending so the reply is compared with the range that request
            // actually used.
            loadingRankWay = rankWay;
            getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/rankList", HttpParam.getRankList(roomId, rankWay, rankType), this, 0);
        }
    }

    /**
     * isFan 0 sends a follow; any other value sends an unfollow. Both post only userId.
     */
    private void fanFollow(String userId, int isFan) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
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
