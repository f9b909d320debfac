/*
 * Room admin screen that lists the room's online members and its administrators, and lets a tap
 * promote or demote a member. Both lists come from the same member-page endpoint and are told
 * apart by the request id ht (0 for online members, 1 for administrators), which onSuccess and
 * onFaild receive back. Online members page through pageIndex with pull-to-refresh and load-more,
 * while administrators load in one request of up to 50 rows. Every onResume and every promote or
 * demote success reloads both lists from page 0.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.audio.RoomManagerAdapter;
import com.cn.obbedex.adapter.recycler.audio.RoomManagerUserAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理员设置页
 */

public class RoomManagerActivity extends BaseHttpActivity {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recycler_manager;
    RecyclerView recycler_user;
    TextView tv_user_size;
    TextView tv_manager_size;
    TextView tv_manager_empty;

    private String roomId;
    private String neteaseRoomId;
    private int homeownerId;

    RoomManagerAdapter managerAdapter;

    List<AudioRoomLineUserBean> managerBeans;

    RoomManagerUserAdapter userAdapter;

    List<AudioRoomLineUserBean> userBeans;

    /**
     * initArguments reads these extras back under the same keys; homeownerId defaults to 0 when
     * absent.
     */
    public static void actionStart(Activity context, String roomId, String neteaseRoomId,
                                   int homeownerId) {
        Intent intent = new Intent(context, RoomManagerActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("neteaseRoomId", neteaseRoomId);
        intent.putExtra("homeownerId", homeownerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.room_manager_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        initRefresh();
        initRecyclerUserList();
        initRecyclerManagerList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initArguments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes both lists after returning from
        // RoomManagerFindActivity.
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_more:
                RoomManagerFindActivity.actionStart(this, roomId, neteaseRoomId, homeownerId);
                break;
        }
    }

    private void initArguments() {
        roomId = getIntent().getStringExtra("roomId");
        neteaseRoomId = getIntent().getStringExtra("neteaseRoomId");
        homeownerId = getIntent().getIntExtra("homeownerId", 0);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(refresh -> getRoomUserList(true));
        // Load-more advances pageIndex before the request; onFaild moves it back on failure so the
        // same page is asked for again.
        smartRefreshLayout.setOnLoadmoreListener(load -> {
            pageIndex++;
            getRoomUserList(false);
        });
    }

    public void finishLoading() {
        // Stops both the refresh and load-more indicators; called on both success and failure of
        // the user-list request.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }


    private void initRecyclerManagerList() {
        managerBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_manager.setLayoutManager(linearLayoutManager);

        // Tapping an administrator row always demotes that user to general.
        managerAdapter = new RoomManagerAdapter(this, managerBeans, (position, item) -> {
            setClearManager(item.getId());
        });

        recycler_manager.setAdapter(managerAdapter);
    }

    private void initRecyclerUserList() {
        userBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_user.setLayoutManager(linearLayoutManager);
        userAdapter = new RoomManagerUserAdapter(this, userBeans, (positon, item) -> {
            // A creatorFlag of 0 promotes and 1 demotes, matching the creatorFlag of 1 that
            // getRoomManagerList filters on; any other value does nothing.
            if (item.getCreatorFlag() == 0) {
                setManager(item.getId());
            } else if (item.getCreatorFlag() == 1) {
                setClearManager(item.getId());
            }
        });
        recycler_user.setAdapter(userAdapter);
    }

    private void getData() {
        getRoomUserList(true);
        getRoomManagerList();
    }

    public void getRoomUserList(boolean isRefresh) {
        // A refresh restarts at page 0, which also tells setUserListData to clear the list before
        // adding rows.
        if (isRefresh)
            pageIndex = 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        params.put("size", pageSize + "");
        params.put("roomId", roomId);
        params.put("inRoomFlag", "1");
        postHttp("http://203.0.113.10:81/voice-room/member/page", params, 0);
    }

    public void getRoomManagerList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", 0 + "");
        // The administrator list is never paged; one request of 50 rows is shown in full.
        params.put("size", 50 + "");
        params.put("roomId", roomId);
        params.put("creatorFlag", "1");
        postHttp("http://203.0.113.10:81/voice-room/member/page", params, 1);
    }

    private void setManager(long userId) {
        setUpAdministrator(userId, "admin");
    }

    private void setClearManager(long userId) {
        setUpAdministrator(userId, "general");
    }

    private void setUpAdministrator(long userId, String position) {
        // position is admin to promote or general to demote; no request id is passed, and success
        // triggers getData.
        postHttp("http://203.0.113.10:81/voice-room/member/setUpAdministrator",
                HttpParam.setUpAdministrator(roomId, String.valueOf(userId), position));
    }

    @Override
    public void onFaild(String api, String error, int ht) {
        // Only user-list failures are handled: the indicators stop and a failed load-more step is
        // undone. Example: with pages 0 and 1 shown, load-more sets pageIndex to 2; if that fails
        // it returns to 1, so the next load-more asks for 2 again.
        if ("http://203.0.113.10:81/voice-room/member/page".equals(api) && ht == 0) {
            finishLoading();
            if (pageIndex > 0) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onSuccess(String api, String successJson, int ht) {
        switch (api) {
            case "http://203.0.113.10:81/voice-room/member/page":
                // Both lists use this endpoint, so ht alone picks which list the response fills.
                if (ht == 1) {
                    setManagerListData(successJson);
                } else {
                    setUserListData(successJson);
                }
                break;
            case "http://203.0.113.10:81/voice-room/member/setUpAdministrator":
                getData();
                break;
        }
    }

    private void setUserListData(String json) {
        finishLoading();
        CommonList commonList = JsonObjectUtils.parseJsonToBean(json, CommonList.class);
        String userList = JsonUtils.toJson(commonList.getData().getRows());
        List<AudioRoomLineUserBean> beans = JsonUtils.listFromJson(userList, AudioRoomLineUserBean.class);
        // Page 0 replaces the list and later pages append to it.
        if (pageIndex == 0) {
            userBeans.clear();
        }
        for (AudioRoomLineUserBean bean : beans) {
            // Only rows with creatorFlag 0 are kept, so administrators in the member response
            // appear only in the manager list.
            if (bean.getCreatorFlag() == 0) {
                userBeans.add(bean);
            }
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }

        // The online count is the number of rows loaded so far, not a server total.
        int userSize = userBeans != null ? userBeans.size() : 0;
        tv_user_size.setText("房间在线" + userSize + "人");
    }

    private void setManagerListData(String json) {
        CommonList commonList = JsonObjectUtils.parseJsonToBean(json, CommonList.class);
        String userList = JsonUtils.toJson(commonList.getData().getRows());
        List<AudioRoomLineUserBean> beans = JsonUtils.listFromJson(userList, AudioRoomLineUserBean.class);

        // The manager list is replaced wholesale on every response.
        if (managerBeans != null && managerAdapter != null) {
            managerBeans.clear();
            managerBeans.addAll(beans);
            managerAdapter.notifyDataSetChanged();
        }

        int managerSize = managerBeans != null ? managerBeans.size() : 0;
        tv_manager_size.setText("管理员（" + managerSize + "/10）");

        // An empty list hides the recycler and shows tv_manager_empty instead.
        if (managerSize > 0) {
            recycler_manager.setVisibility(View.VISIBLE);
            tv_manager_empty.setVisibility(View.GONE);
        } else {
            recycler_manager.setVisibility(View.GONE);
            tv_manager_empty.setVisibility(View.VISIBLE);
        }
    }
}
