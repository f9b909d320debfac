/*
 * Shows a paged list of account trace records for one currency, integral or coin, chosen by the
 * "actionMode" extra, with a header total taken from the "mValue" extra. initData sets up the
 * header for the mode, connects the RecyclerView to an IncomeAdapter and sends the first request.
 * Pull-to-refresh resets pageIndex to 0 and load-more increments it, and both go through loadData.
 * The reply reaches onSuccess, which replaces the rows on page 0 and appends them otherwise, while
 * onFaild steps pageIndex back so a retry asks for the same page. Either way, finishLoading closes
 * both refresh indicators.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.IncomeAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.TraceBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.utils.TextUtil;
import com.cn.obbedex.view.text.BrandTextView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收入支出记录
 */
public class IncomeAndExpendDataActivity extends BaseHttpActivity {

    /**
     * These values are compared with the "actionMode" extra and sent as the "currency" parameter,
     * so actionStart callers should pass one of them.
     */
    public static final String INTEGRAL = "INTEGRAL";       // 积分
    public static final String COIN = "COIN";               // 金币

    /**
     * These views are assigned by IncomeAndExpendDataActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    TextView tv_title;
    LinearLayout ll_top;
    TextView tv_top_title;
    BrandTextView2 btv_money;
    RecyclerView my_super_recycler;
    SmartRefreshLayout smartRefreshLayout;

    protected HttpPostRequest mPostRequest = new HttpPostRequest();
    /**
     * After the first response this field is reassigned to the latest page only, so the rows on
     * screen are whatever the adapter holds after setNewData or addData.
     */
    private List<TraceBean> traceBeans;
    private IncomeAdapter incomeAdapter;
    /**
     * 查询类别
     */
    private String mActionMode;
    /**
     * 显示数据
     */
    private String mValue;

    @Override
    protected void initData(Bundle savedInstanceState) {

        // If the extra matches neither constant, the title and header keep their layout defaults,
        // but the value is still sent as the currency.
        mActionMode = getIntent().getStringExtra("actionMode");
        if (mActionMode.equals(INTEGRAL)) {
            // 积分
            tv_title.setText("积分收益记录");
            ll_top.setBackgroundResource(R.mipmap.points_record_top);
            tv_top_title.setText("积分总数");
        } else if (mActionMode.equals(COIN)) {
            // 金币
            tv_title.setText("金币消费记录");
            ll_top.setBackgroundResource(R.mipmap.gold_coin_record_top);
            tv_top_title.setText("金币总数");
        }

        // The total comes from the caller, and loadData never refreshes it.
        mValue = getIntent().getStringExtra("mValue");
        btv_money.setText(TextUtil.numberFormat(mValue));

        traceBeans = new ArrayList<>();
        incomeAdapter = new IncomeAdapter(traceBeans);
        my_super_recycler.setLayoutManager(new LinearLayoutManager(IncomeAndExpendDataActivity.this));
        my_super_recycler.setAdapter(incomeAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting this to 0 makes onSuccess take the setNewData branch, so the list is
                // replaced instead of appended to.
                pageIndex = 0;
                loadData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and onFaild undoes it. For example,
                // with pages 0 and 1 loaded, load-more sets 2; if that request fails, pageIndex
                // returns to 1.
                pageIndex++;
                loadData();
            }
        });

        // This is the first fetch before any gesture, using the pageIndex inherited from the base
        // class.
        loadData();
    }

    /**
     * Taps on the back button are routed here by the view binding, and any other id has no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    public void loadData() {
        // The paging parameters come from ParamUtils using the inherited pageIndex and pageSize,
        // and the mode string is added as "currency".
        HashMap<String, String> map = ParamUtils.getListParams(pageIndex, pageSize);
        map.put("currency", mActionMode);
        // onSuccess dispatches on this URL string and ignores requestCode 0, so the two URL
        // literals must match exactly.
        mPostRequest.requestPost("http://203.0.113.10:81/account/trace/page", map, this, 0);
    }

    /**
     * actionMode should be INTEGRAL or COIN, and value is the header total, shown through
     * TextUtil.numberFormat.
     */
    public static void actionStart(Context context, String actionMode, String value) {
        Intent intent = new Intent(context, IncomeAndExpendDataActivity.class);
        intent.putExtra("actionMode", actionMode);
        intent.putExtra("mValue", value);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        switch (url) {
            case "http://203.0.113.10:81/account/trace/page":
                // The reply is expected to hold a "data" object with a "rows" array, which is
                // parsed again into TraceBean objects.
                JSONObject jsonObject = JSONObject.parseObject(response);
                JSONObject returnObj = jsonObject.getJSONObject("data");
                JSONArray rowsList = returnObj.getJSONArray("rows");
                traceBeans = JSONArray.parseArray(rowsList.toJSONString(), TraceBean.class);
                // Page 0 covers both the first load and pull-to-refresh, so both replace the rows,
                // and later pages append.
                if (pageIndex == 0) {
                    incomeAdapter.setNewData(traceBeans);
                } else {
                    incomeAdapter.addData(traceBeans);
                }
                finishLoading();
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int requestCode) {
        // Only load-more increments are rolled back, so a failed page-0 load leaves pageIndex at
        // 0.
        if (pageIndex > 0) {
            pageIndex--;
        }
        finishLoading();
    }

    public void finishLoading() {
        // Refresh closes after a 100 ms delay, and both indicators are closed on every reply
        // because the code does not track which gesture started the request.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_income_data;
    }
}
