/*
 * Shows the voice rooms the user follows in a two-column grid and reloads that list when the
 * fragment resumes, becomes visible, or is pulled down. Each reload posts one request with no
 * parameters. onSuccess turns the reply's rows into AudioRoomData, refills the list shared with
 * the adapter in place, toggles the empty-state view and ends the pull-to-refresh animation.
 * initView depends on the view fields being bound first, since it configures the recycler and
 * refresh layout straight away.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.home.AudioAttentionAdapter;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.refresh.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioAttentionFragment extends BaseHttpFragment {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    LinearLayout ll_no_data;

    AudioAttentionAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    List<AudioRoomData> list;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initSmartRefreshLayout();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Together with onResume, a page that becomes visible and also resumes sends the request
        // twice.
        if (isVisibleToUser) {
            getFollowRoomList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getFollowRoomList();
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        switch (url) {
            case "http://203.0.113.1:81/voice-room/getFollowRoomList":
                CommonList<AudioRoomData> data = (CommonList<AudioRoomData>) parseJsonToBean(result, CommonList.class);
                // Serialising the rows back to JSON and reading them again produces typed
                // AudioRoomData objects from the loosely typed CommonList parse.
                ArrayList<AudioRoomData> list1 = (ArrayList<AudioRoomData>) JsonUtils.listFromJson(JsonUtils.toJson(data.getData().getRows()), AudioRoomData.class);
                // If initRecyclerView has not run yet, the data is dropped, but the refresh still
                // finishes below.
                if (list != null && adapter != null) {
                    list.clear();
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    if (list.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
                finishLoading();
                break;
            default:
                break;
        }
    }
    @Override
    public void onFaild(String url, String result, int id) {

    }

    private void initRecyclerView() {

        list = new ArrayList<>();
        // recyclerView 初始化
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioAttentionAdapter(getActivity(), list, new AudioAttentionAdapter.OnDealDetailImageListener() {
            @Override
            public void itemClick(int position, AudioRoomData data) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        // Only pull-to-refresh is offered: the whole list arrives in one request, with no paging.
        smartRefreshLayout.setEnableLoadMore(false);// 取消加载更多功能
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getFollowRoomList();
        });
    }

    /**
     * 结束刷新
     */
    public void finishLoading() {
        // Ends the refresh animation after a 100 ms delay.
        smartRefreshLayout.finishRefresh(100);
    }

    /***
     * 获取关注的房间列表
     */
    private void getFollowRoomList() {
        postHttp("http://203.0.113.1:81/voice-room/getFollowRoomList", new HashMap<>());
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_audio_attention;
    }
}
