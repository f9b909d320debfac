/*
 * Shows a paged, two-column grid of audio rooms with pull-to-refresh and load-more. initData wires
 * the adapter and reads the url argument, then the listeners drive further requests. A banner
 * response installs a fresh grid layout manager, giving the first cell the full row when banners
 * exist, and then asks for room data. Room-page responses replace the adapter contents on page 0
 * and append on later pages, toggling the empty-state view only for the first page. pageIndex is
 * shared by the refresh and load-more listeners and the response handler, and it decides between
 * replacing and appending.
 */
package com.cn.obbedex.acsc.audioroom;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomListAdapter;
import com.cn.obbedex.audioroom.custom.SimpleDividerDecoration12;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.utils.JsonUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioRoomFragment extends BaseHttpFragment implements Callback {

    @BindView(R.id.my_super_recycler)
    RecyclerView mySuperRecycler;
    @BindView(R.id.load_view)
    RelativeLayout loadView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private AudioRoomListAdapter adapter;
    private List<AudioRoomData> roomdata;
    private List<BannerBean.DataBean> banner;
    private String url;

    /**
     * pageIndex is zero-based; 0 marks the first page, whose response replaces the list instead of
     * appending. pageSize is sent as the size parameter.
     */
    public int pageIndex = 0;
    public int pageSize = 10;

    @Override
    public int getLayoutById() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void initData() {
        initlodin();
        adapter = new AudioRoomListAdapter(getActivity());
        mySuperRecycler.addItemDecoration(new SimpleDividerDecoration12(getActivity()));
        mySuperRecycler.setAdapter(adapter);
        // Relies on the fragment having been built through getInstance, which puts url into the
        // arguments bundle.
        url = getArguments().getString("url");
        getbanner();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0, so the next room response replaces the list rather
                // than adding to it.
                pageIndex = 0;
                getbanner();
            }

        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so its response is appended; after two
                // load-mores pageIndex is 2.
                pageIndex = pageIndex + 1;
                loadData();
            }
        });
    }

    /**
     * Stores url in the arguments bundle rather than a field, so it is kept when the system
     * recreates the fragment and initData can read it.
     */
    public static AudioRoomFragment getInstance(String url) {
        AudioRoomFragment recommendFragment = new AudioRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    public void initlodin() {
    }

    @Override
    public void onSuccess(String url, String retDetail, int resultId) {
        switch (url) {

        }
    }
    public void getbanner() {
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // Page and size go out as decimal strings, e.g. page "1" and size "10" for the second
        // page.
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(pageSize));
    }

    @Override
    public void onFaild(String url, String retDetail, int resultId) {

    }
    /**
     * Both indicators are ended because either a refresh or a load-more may be running; the
     * refresh ends after a 100 ms delay.
     */
    public void finishLoading() {
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        String url = info.getUrl();
        String retDetail = info.getRetDetail();

        // Chooses the branch by the request url: the room page response or the banner config
        // response.
        switch (url) {

            case "http://203.0.113.10:81/voice-room/page":
                // Indicators stop before parsing, so they end even if parsing the body throws.
                finishLoading();
                CommonList bean2 = parseJsonToBean(retDetail, CommonList.class);
                // Rows are serialised back to JSON and parsed again as AudioRoomData, which gives
                // the list its concrete element type.
                String resultString = JsonUtils.toJson(bean2.getData().getRows());
                roomdata = JsonUtils.listFromJson(resultString,AudioRoomData.class);
                // Only the first page decides the empty view. An empty page 0 shows ll_nodata, and
                // later pages append without touching it.
                if (pageIndex == 0) {
                    if (roomdata.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                    } else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                    adapter.setData(roomdata);
                } else {
                    adapter.addData(roomdata);
                }
                break;

            case "http://203.0.113.10:81/config/banner/index":

                banner = parseJsonToBean(retDetail, BannerBean.class).getData();

                // A new two-span vertical manager is built on every banner response and replaces
                // any previous one.
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                if (banner != null && banner.size() > 0) {
                    // the banner takes the whole first row
                    mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // With banners present, position 0 spans both columns and every other
                            // item takes one, so items 1 and 2 share the second row.
                            if (position == 0) {
                                return 2;
                            }
                            return 1;
                        }
                    });
                    adapter.setBannerList(banner);
                }
                mySuperRecycler.setLayoutManager(mLayoutManager);
                // Room data is requested only after the layout manager is set, so the first page
                // lands in the configured grid.
                loadData();
                break;

        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {
        // On failure only the indicators stop; the list keeps whatever it already showed.
        finishLoading();
    }



}
