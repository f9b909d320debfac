/*
 * Lets the user pick a room member to invite. It pages through members who are in the room and not
 * holding a mic (inRoomFlag 1, holdMicFlag 0), leaves out the user given as roomUserId, and
 * returns the choice to the caller. actionStart passes the room id, an index string and
 * roomUserId. initData reads them, requests the first page and wires refresh and load-more to the
 * inherited pageIndex. Tapping a row puts userId, the unchanged index, avatar and nick into a
 * RESULT_OK result and closes the screen.
 */
package com.cn.obbedex.audioroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomUserlistAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 派对房里面  用户列表
 */
public class ChooseInviteusersActivity extends BaseHttpActivity {

    public static final int SET_TAG = 0x1114;

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    RecyclerView mySuperRecycler;
    RelativeLayout loadView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_nodata;
    private String roomId;
    /**
     * Value from the caller, returned untouched in the result along with the picked user.
     */
    private String index;
    /**
     * User id left out of every page, compared as a string against each row's id.
     */
    private String roomUserId;


    private AudioRoomUserlistAdapter adapter;
    private List<AudioRoomLineUserBean> lineUserBeans;

    public static void actionStart(Activity m,
                                   String roomId,
                                   String index, String roomUserId, int requestCode) {
        Intent intent = new Intent(m, ChooseInviteusersActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("index", index);
        intent.putExtra("roomUserId", roomUserId);
        m.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_chisse_invite_users;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        index = getIntent().getStringExtra("index");
        roomUserId = getIntent().getStringExtra("roomUserId");
        roomMeberList(roomId);
// 刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, which makes onSuccess replace the adapter's rows
                // instead of appending to them.
                pageIndex = 0;
                roomMeberList(roomId);
            }
        });
// 加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Advance before the request; onFaild steps pageIndex back if this page fails.
                pageIndex = pageIndex + 1;
                roomMeberList(roomId);
            }
        });
        initadapter();
    }

    @Override
    public void onSuccess(String url, String object, int code) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/member/page":
                // Ends both indicators, then maps data.rows through JSON into
                // AudioRoomLineUserBean objects.
                finishLoading();
                CommonList resp = parseJsonToBean(object, CommonList.class);
                lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(resp.getData().getRows()), AudioRoomLineUserBean.class);
                // leave the room owner out of the invite list
                if (lineUserBeans != null && lineUserBeans.size() > 0) {
                    for (int i = 0; i < lineUserBeans.size(); i++) {
                        if (String.valueOf(lineUserBeans.get(i).getId()).equals(roomUserId)) {
                            lineUserBeans.remove(i);
                        }
                    }
                }
                // On page 0 the adapter is always replaced, even with an empty list, so the old
                // rows are cleared; the empty view is shown only when the list is empty.
                if (pageIndex == 0) {
                    if (lineUserBeans.size() == 0) {
                        ll_nodata.setVisibility(View.VISIBLE);
                    } else {
                        ll_nodata.setVisibility(View.GONE);
                    }
                    adapter.setData(lineUserBeans);
                } else {
                    // Later pages append to what the adapter already holds and keep the empty view
                    // hidden, even when this page came back empty.
                    ll_nodata.setVisibility(View.GONE);
                    adapter.addData(lineUserBeans);
                }
                break;
        }

    }

    @Override
    public void onFaild(String url, String object, int code) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/member/page":
                finishLoading();
                // On a failed page, give the number back, never below 0. For example, a failed
                // page 2 leaves pageIndex at 1, so the next load-more asks for 2 again.
                if (pageIndex > 0) {
                    pageIndex = pageIndex - 1;
                }
                break;
        }
    }


    private void initadapter() {
        adapter = new AudioRoomUserlistAdapter(this);
        // Row tap: the result carries the id as a string plus index, avatar and nick. The toast is
        // shown here, and this method sends no request itself.
        adapter.setlistener(new AudioRoomUserlistAdapter.OnExtraItemClickListener() {
            @Override
            public void onItemClick(AudioRoomLineUserBean lineUserBeans) {
                Intent intent = new Intent();
                intent.putExtra("userId", lineUserBeans.getId() + "");
                intent.putExtra("index", index);
                intent.putExtra("avatar", lineUserBeans.getAvatar());
                intent.putExtra("nick", lineUserBeans.getName());
                setResult(Activity.RESULT_OK, intent);
                ToastUtils.show("邀请已发送");
                finish();
            }
        });
        mySuperRecycler.setAdapter(adapter);
        mySuperRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Requests one page with the inherited pageIndex and pageSize; the flags limit it to members
     * in the room without a mic.
     */
    public void roomMeberList(String roomId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(pageSize));
        params.put("roomId", roomId);
        params.put("inRoomFlag", "1");
        params.put("holdMicFlag", String.valueOf(0));
        postHttp("http://203.0.113.10:81/voice-room/member/page", params);
    }

    /**
     * Ends both refresh and load-more, as the response handlers don't know which gesture started
     * the load; the refresh header closes after 100 ms.
     */
    public void finishLoading() {
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Back button: finishes without calling setResult, so the caller gets Android's default
     * RESULT_CANCELED and no intent data.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
