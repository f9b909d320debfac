/*
 * Shows a paged list of a voice room's members in one of two modes chosen by the type extra: "2"
 * lists muted members, and any other value lists blacklisted ones. actionStart packs the room id,
 * chat room id and type into the intent. initData reads them, starts the first load and wires
 * pull-to-refresh and load-more to the inherited pageIndex. Each page goes to the member/page
 * endpoint, and onSuccess merges the rows into lineUserBeans for the adapter. Tapping remove on a
 * row drops it locally and posts a member/set call, whose success reloads the list from page 0.
 */
package com.cn.obbedex.audioroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.adapter.MuteMemberListAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.audio.BannedUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannedUserlistActivity extends BaseHttpActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    RecyclerView rcyBannedList;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_nodata;
    TextView tv_no_data;
    private RelativeLayout loadLayout;
    private String roomId;
    private String neteaseRoomId;
    /**
     * Mode string from the "type" extra, compared against "2" in several places to choose mute or
     * blacklist behaviour.
     */
    public String ActivityType;


    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    private MuteMemberListAdapter adapter;
    /**
     * Rows shown by the adapter. onSuccess replaces this with a new list object on every page
     * response, and the remove callback edits the current one by position.
     */
    private List<BannedUserBean> lineUserBeans;

    /**
     * 启动当前Activity的
     *
     * @param m       上下文
     * @param roomId
     * @param requestCode 请求码
     */
    public static void actionStart(Activity m, String roomId, String neteaseRoomId, String type, int requestCode) {
        Intent intent = new Intent(m, BannedUserlistActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("neteaseRoomId", neteaseRoomId);
        intent.putExtra("type", type);
        m.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_banned_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        neteaseRoomId = getIntent().getStringExtra("neteaseRoomId");
        ActivityType = getIntent().getStringExtra("type");
        loadData();
        rcyBannedList.setLayoutManager(new LinearLayoutManager(this));
        rcyBannedList.addItemDecoration(new VerticalItemDecoration(-1, 1));
        rcyBannedList.addOnScrollListener(onScrollListener);
        loadLayout = findViewById(R.id.load_view);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, which makes onSuccess drop the old rows instead of
                // appending to them.
                pageIndex = 0;
                loadData();
            }
        });
// 加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Advance before requesting. If this page fails, onFaild steps back, for example
                // from 2 to 1, so the next load-more asks for page 2 again.
                pageIndex = pageIndex + 1;
                loadData();
            }
        });
        lineUserBeans = new ArrayList<>();
        adapter = new MuteMemberListAdapter(this, (ArrayList<BannedUserBean>) lineUserBeans);
        rcyBannedList.setAdapter(adapter);
        // Removal callback. The row's id is read before the row is removed at the same position.
        // In mute mode the chat room call runs first; otherwise set type 4 is posted at once. The
        // row leaves the list right away, without waiting for the server.
        adapter.setRemoveMute(position -> {
            if (ActivityType.equals(String.valueOf(2))) {
                removeMuteMember(String.valueOf(lineUserBeans.get(position).getId()));
            } else {
                roomMemberset(roomId, 4, String.valueOf(lineUserBeans.get(position).getId()));
            }
            lineUserBeans.remove(position);
            adapter.setData(lineUserBeans);
        });
    }

    /**
     * Sets the title for the mode and requests the current pageIndex. The type extra must be
     * non-null, because equals is called on it. Only mute mode overrides the empty-view text.
     */
    private void loadData() {
        if (ActivityType.equals(String.valueOf(2))) {
            tvTitle.setText("禁言管理");
            tv_no_data.setText("暂无禁言人员～");
            muteMeberList(roomId);
        } else {
            tvTitle.setText("黑名单");
            blackMeberList(roomId);
        }
    }

    @Override
    public void onSuccess(String url, String object, int code) {
        switch (url) {
            // Page response: ends both loading indicators, then maps data.rows through JSON into
            // BannedUserBean objects.
            case "http://203.0.113.10:81/voice-room/member/page":
                finishLoading();
                CommonList resp = parseJsonToBean(object, CommonList.class);
                List<BannedUserBean> rows = JsonUtils.listFromJson(JsonUtils.toJson(resp.getData().getRows()), BannedUserBean.class);
                // Page 0 starts a fresh list; later pages copy the rows so far and append. For
                // example, 20 loaded plus 20 more hands 40 rows to the adapter.
                lineUserBeans = pageIndex == 0 ? new ArrayList<>() : new ArrayList<>(lineUserBeans);
                lineUserBeans.addAll(rows);
                if (pageIndex == 0) {
                    // On page 0, an empty result shows the empty view and clears the
                    // adapter's old rows.
                    if (lineUserBeans.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                        adapter.setData(lineUserBeans);
                    } else {
                        ll_nodata.setVisibility(View.GONE);
                        adapter.setData(lineUserBeans);
                    }
                } else {
                    adapter.setData(lineUserBeans);
                }
                break;
            // A member change succeeded, so reset to page 0 and reload the list for the current
            // mode; this brings the view back in line with the server after a removal.
            case "http://203.0.113.10:81/voice-room/member/set":
                pageIndex = 0;
                if (ActivityType.equals(String.valueOf(2))) {
                    muteMeberList(roomId);
                } else {
                    blackMeberList(roomId);
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String object, int code) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/member/page":
                finishLoading();
                // A failed page load gives the page number back, never below 0, so a retried
                // load-more requests the same page.
                if (pageIndex > 0) {
                    pageIndex = pageIndex - 1;
                }
                break;
        }
    }


    /**
     * Click handler for the back button bound by the view binding. It returns RESULT_OK, just as
     * the back key does.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests one page of members flagged muted (muteFlag 1), using the inherited pageIndex and
     * pageSize.
     */
    public void muteMeberList(String roomId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(pageSize));
        params.put("roomId", roomId);
        params.put("muteFlag", String.valueOf(1));
        postHttp("http://203.0.113.10:81/voice-room/member/page", params);
    }

    /**
     * Same request as muteMeberList, but filtered by blockFlag 1 for the blacklist.
     */
    public void blackMeberList(String roomId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(pageSize));
        params.put("roomId", roomId);
        params.put("blockFlag", String.valueOf(1));
        postHttp("http://203.0.113.10:81/voice-room/member/page", params);
    }

    /**
     * Posts a member change for the room, with the current app user as the acting user. setType is
     * 4 from a blacklist removal and 2 after the chat room mute call.
     */
    public void roomMemberset(String roomId, int setType, String userId) {
        HashMap<String, String> params = new HashMap<>();
        postHttp("http://203.0.113.10:81/voice-room/member/set", HttpParam.voiceRoomMemberSet(roomId, String.valueOf(setType), userId, User.getAppUserId()));
    }

    /**
     * Mute mode removal: calls the NetEase chat room service with the chat room id, the user id
     * and a duration of 0. The server is told (set type 2) only after that call succeeds or
     * returns 417. Other failure codes are only logged, and the row is already gone locally.
     */
    private void removeMuteMember(String userId) {

        MemberOption option = new MemberOption(neteaseRoomId, userId);
        NIMClient.getService(ChatRoomService.class)
                .markChatRoomTempMute(true, 0L, option)
                .setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void param) {
                        roomMemberset(roomId, 2, userId);
                    }

                    @Override
                    public void onFailed(int code) {
                        // 417 is treated as success as well
                        if (417 == code) {
                            roomMemberset(roomId, 2, userId);
                        } else {
                            LogUtils.showLogI("测试", "失败。请再试一次. code:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        loading.dismiss();
                        ToastUtils.show("操作失败。请再试一次.");
                    }
                });
    }

    /**
     * Ends both refresh and load-more, since neither onSuccess nor onFaild tracks which gesture
     * started the request. The refresh header closes after a 100 ms delay.
     */
    public void finishLoading() {
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }
}
