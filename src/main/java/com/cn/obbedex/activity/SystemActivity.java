/*
 * Shows a paged list of system notices in a RecyclerView with pull-to-refresh and load-more. Each
 * request posts pageIndex and pageSize to a single notice endpoint. onSuccess replaces or extends
 * mList, and onFaild rolls back the page. mList keeps one footer item of view type 1 at its end,
 * which each successful load re-adds after the new rows. An EventBus event from the home screen
 * resets paging and reloads from page zero.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.other.SystemMessageAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.SystemListBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.refresh.MyClassicsHeader;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemActivity extends BaseHttpActivity {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    RecyclerView recycler_view;
    ArrayList<SystemListBean> mList;
    SystemMessageAdapter mAdapter;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_no_data;
    final String TAG = "SystemActivity";

    @Override
    public int getLayoutById() {
        return R.layout.activity_system_list;
    }

    @Override
    protected void registerObserver(boolean register) {
        super.registerObserver(register);
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapter();
        initOther();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Registered here and unregistered in onDestroy, so getMessageData receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadData();
        tvTitle.setText("系统消息");
        //没有消息的画面
        View.inflate(this, R.layout.empty_system_message, null);
    }

    public void loadData() {
        String url = "http://203.0.113.1:81/message/system-notice/page";
        // pageIndex and pageSize come from the base class; the refresh and load-more listeners set
        // pageIndex before calling this.
        postHttp(url, ParamUtils.getListParams(pageIndex, pageSize));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url, String result, int flag) {
        switch (url) {
            // The case matches the exact URL passed to postHttp in loadData, so both literals must
            // change together; otherwise responses fall through the switch untouched.
            case "http://203.0.113.1:81/message/system-notice/page":
                CommonList commonList = parseJsonToBean(result, CommonList.class);
                String json = JsonUtils.toJson(commonList.getData().getRows());
                ArrayList<SystemListBean> list = JsonUtils.listFromJson(json, SystemListBean.class);
                if (mList != null && mAdapter != null) {
                    // Page zero replaces everything, while a later page first drops the trailing
                    // footer so the new rows go before it. Example: 10 rows plus the footer (size
                    // 11); the next page of 10 removes the footer (10), appends 10 (20) and
                    // re-adds the footer (21).
                    if (pageIndex == 0) {
                        mList.clear();
                    } else if (mList.size() > 0) {
                        mList.remove(mList.size() - 1);
                    }
                    mList.addAll(list);
                    mList.add(addBottomView());
                    mAdapter.notifyDataSetChanged();
                    // The stored count is mList.size(), which includes the footer item.
                    User.putSystemMessageNumber(mList.size(), User.getAppUserId());
                    checkEmptyView();
                }
                finishLoading();
                break;

        }
    }

    @Override
    public void onFaild(String url, String result, int flag) {
        switch (url) {
            case "http://203.0.113.1:81/message/system-notice/page":
                // Undoes the increment made by the load-more listener, so a retry requests the
                // same page; the index never goes below zero.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                finishLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageData(MessageEvent event) {
        // Both the type and the action must match. The list, footer included, is cleared until the
        // reload at page zero succeeds and rebuilds it.
        if (event.getType() == EventConstants.MAIN_HOME && event.getAction() == EventConstants.OVERTIME_SYSTEM_NOTICE) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            pageIndex = 0;
            loadData();
        }
    }

    protected void initAdapter() {
        mList = new ArrayList<>();
        SystemListBean bean = new SystemListBean();
        bean.setViewType(1);
        // The list starts with just the footer, so the adapter has one item before the first
        // response arrives.
        mList.add(addBottomView());
        mAdapter = new SystemMessageAdapter(this, mList);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
    }

    private SystemListBean addBottomView() {
        SystemListBean bean = new SystemListBean();
        bean.setViewType(1);
        return bean;
    }

    private void initOther() {
        //下拉刷新设置
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        // Load-more stays off while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 0;
            loadData();
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageIndex is advanced before the request and is rolled back in onFaild if it fails.
            pageIndex++;
            loadData();
        });
    }
    public void finishLoading() {
        // Stops both indicators, since this one path serves refresh and load-more alike and runs
        // on success and failure; the refresh header closes after 100 ms.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadMore();
    }
    private void checkEmptyView() {
        // ll_no_data is shown only when mList is null or empty.
        if (mList != null && mList.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }
    Observer<List<IMMessage>> incomingMessageObserver = imMessages -> onMessageIncoming(imMessages);

    private void onMessageIncoming(List<IMMessage> imMessages) {
        if (CommonUtil.isEmpty(imMessages)) {
            return;
        }

        for (IMMessage imMessage : imMessages) {

        }

    }
}
