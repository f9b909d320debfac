/*
 * Shows a paged vertical list of RecommendBean rows fetched by POST from the URL in the fragment
 * arguments. initData sets the adapter and layout manager, makes the first request and wires
 * pull-to-refresh (reset to page 0) and load-more (next page). onSuccess replaces the data on page
 * 0 and appends it on later pages, while onFaild stops the loading indicators and steps the page
 * back. pageIndex is the shared state that both the listeners and the responses read.
 */
package com.cn.obbedex.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.RecommendAdapter;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class RecommendAndConcernFragment2 extends BaseHttpFragment {

    public int pageIndex = 0;

    public int pageSize = 10;


    @Override
    public void onSuccess(String url, String response, int code) {
        switch (url) {

            // Both endpoints return the same paged row shape, so they share one branch; a response
            // from any other URL is ignored.
            case "http://203.0.113.1:81/user/anchor/page":
            case "http://203.0.113.1:81/user/followed-anchor/page":
                // Loading indicators are stopped before parsing, so they stop even if the body
                // cannot be parsed.
                finishLoading();
                CommonList listBean = parseJsonToBean(response, CommonList.class);
                // The rows are written back to JSON and re-read as RecommendBean so that the list
                // gets that concrete element type.
                String array = JsonUtils.toJson(listBean.getData().getRows());
                recommendBeans = JsonUtils.listFromJson(array, RecommendBean.class);
                if (pageIndex == 0) {
                    adapter.setData(recommendBeans);
                } else {
                    adapter.addData(recommendBeans);
                }
                // The empty view is shown only when the first page is empty. An empty later page
                // leaves it as it was.
                if (recommendBeans != null && recommendBeans.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                } else if (pageIndex == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
        }
    }



    @BindView(R.id.mySuperRecycler)
    RecyclerView mySuperRecycler;

    private String url;

    @BindView(R.id.load_view)
    RelativeLayout loadView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private LinearLayoutManager layoutManager;

    private List<RecommendBean> recommendBeans;

    private RecommendAdapter adapter;

    public static RecommendAndConcernFragment2 getInstance(String url){
        RecommendAndConcernFragment2 fragment=new RecommendAndConcernFragment2();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void initData() {
        initlodin();
        adapter = new RecommendAdapter(getActivity());
        mySuperRecycler.setAdapter(adapter);

        // The adapter and layout manager are both set before the first loadData, so the response
        // has a list ready to fill.
        layoutManager = new LinearLayoutManager(getActivity());

        mySuperRecycler.setLayoutManager(layoutManager);

        // The URL must be read before loadData, because loadData posts to it.
        url=getArguments().getString("url");

        loadData();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                loadData();
            }
        });
    }


    public void loadData() {
        HashMap<String,String> params= ParamUtils.getListParams(pageIndex,pageSize);
        postHttp(url,params);
    }

    public void initlodin() {

    }

    public void finishLoading() {
        // The argument is the delay in milliseconds before the refresh header closes.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_fans;
    }

    @Override
    public void onFaild(String url, String response, int code) {
        finishLoading();
        // This undoes the load-more increment so the failed page is asked for again. For example,
        // if page 2 fails, pageIndex goes back to 1 and the next load-more requests 2. A failed
        // refresh leaves it at 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }
}
