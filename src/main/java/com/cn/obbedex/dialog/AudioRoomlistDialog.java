/*
 * Shows a dialog anchored to the bottom of the screen at full width that lists a voice room's
 * members. onCreate inflates the layout, binds the views with ButterKnife, requests the first page
 * for roomId, and hooks pull-to-refresh to request page 0 again. Results arrive through the
 * OnRequestListener callbacks. onSuccess matches the request by its URL, stops the refresh
 * animation, turns the response rows into AudioRoomLineUserBean objects and shows them in a fresh
 * adapter.
 */
package com.cn.obbedex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomUserlistAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class AudioRoomlistDialog extends Dialog implements OnRequestListener {


    ImageView closeBt;
    RelativeLayout llTop;
    RecyclerView mySuperRecycler;
    RelativeLayout loadView;
    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them, so the
     * constructor must not touch them.
     */
    SmartRefreshLayout smartRefreshLayout;


    private Activity mcontext;
    private AudioRoomUserlistAdapter adapter;
    private List<AudioRoomLineUserBean> lineUserBeans;
    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    private String roomId;
    /**
     * Sent as the page parameter; refresh resets it to 0 before requesting again.
     */
    public int pageIndex = 0;
    /**
     * Number of rows asked for per request, sent as the size parameter.
     */
    public int pageSize = 10;




    /**
     * Only stores the host activity and the room id; no view work happens until onCreate runs.
     */
    public AudioRoomlistDialog(Activity context,String roomId) {
        super(context, R.style.dialog);
        mcontext=context;
        this.roomId=roomId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = View.inflate(mcontext, R.layout.dialog_audioroomlist, null);
        setContentView(root);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width with bottom gravity stretches the dialog along the bottom edge, while
        // WRAP_CONTENT lets the height follow the content.
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        // Binding has to follow setContentView and precede any use of smartRefreshLayout below, or
        // that field would still be null.
        ButterKnife.bind(this, root);
        roomMeberList(roomId);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 0, and onSuccess replaces the shown list
                // rather than appending to it.
                pageIndex = 0;
                roomMeberList(roomId);
            }


        });


    }

    /**
     * Reached through the binding for clicks on close_bt; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_bt:
                dismiss();

                break;
        }
    }

    /**
     * Posts page, size and roomId as strings (page "0" and size "10" with the initial values). The
     * reply comes back asynchronously to onSuccess or onFaild with request code 0.
     */
    public void roomMeberList(String roomId) {

        HashMap<String, String> params = new HashMap<>();

        params.put("page", pageIndex + "");
        params.put("size", pageSize + "");
        params.put("roomId", roomId);
        httpPostRequest.requestPost("http://203.0.113.10:81/voice-room/member/page", params, this, 0);

    }


    @Override
    public void onSuccess(String requstUrl, String message, int requestCode) {

        // Dispatch is by request URL, so this case label must match the string passed to
        // requestPost exactly.
        switch (requstUrl) {

            case "http://203.0.113.10:81/voice-room/member/page":
                finishLoading();
                CommonList userList = JsonObjectUtils.parseJsonToBean(message, CommonList.class);
                // The rows are serialised back to JSON and parsed again, which turns the generic
                // row objects into AudioRoomLineUserBean instances.
                lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(userList.getData().getRows()), AudioRoomLineUserBean.class);

                // A new adapter and layout manager are set on every success, so each response
                // replaces whatever was shown before.
                adapter = new AudioRoomUserlistAdapter(mcontext);
                mySuperRecycler.setAdapter(adapter);
                mySuperRecycler.setLayoutManager(new LinearLayoutManager(mcontext));
                adapter.setData(lineUserBeans);
                break;
        }

    }

    @Override
    public void onFaild(String requstUrl, String message, int requestCode) {

    }

    public void finishLoading() {
        // finishRefresh(100) ends the refresh animation after a 100 ms delay; finishLoadmore is
        // also called so that either indicator stops.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }
}
