/*
 * Shows a paged list of the users in one voice room, fetched by POST request and shown in a
 * RecyclerView inside a pull-to-refresh layout. Page 0 replaces the list and later pages are
 * appended to it. Refresh, becoming visible and initData each restart at page 0, and load-more
 * asks for the next page. pageIndex is shared between the request builder, the success handler
 * (which decides whether to clear) and the failure handler (which steps it back). The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.audio.UserListAdapter;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户列表
 */
public class UserListDialogFragment extends BaseHttpFragment {

    /**
     * Key under which newInstance stores the room id and initArguments reads it back.
     */
    public static final String ROOM_ID_KEY = "roomId";

    /**
     * The room id goes into the arguments bundle rather than a field, so it is restored when the
     * system re-creates the fragment.
     */
    public static UserListDialogFragment newInstance(String roomId){
        UserListDialogFragment fragment = new UserListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_KEY,roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerView recyclerView;
    RelativeLayout loadView;
    SmartRefreshLayout smartRefreshLayout;
    UserListAdapter adapter;
    /**
     * The adapter holds this same list instance, so onSuccess edits it in place and then calls
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<AudioRoomLineUserBean> userBeans;
    //参数
    String roomId;

    /**
     * Zero-based page sent as "page": refresh and getData reset it to 0, load-more raises it
     * before requesting, and onFaild lowers it again.
     */
    public int pageIndex = 0;
    public int pageSize = 20;

    /**
     * The list and refresh setup dereference recyclerView and smartRefreshLayout, so those views
     * must already be bound when this runs.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initRecyclerView();
        initSmartRefreshLayout();
        initArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Every time the fragment becomes visible to the user it reloads from the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            getData();
        }
    }

    /**
     * Handles only the member-page endpoint. Both refresh indicators are stopped first. For
     * example, page 0 with 20 rows leaves 20 users; a following page 1 with 7 rows leaves 27.
     */
    @Override
    public void onSuccess(String url, String data, int statusCode) {
        switch (url){
            case "http://203.0.113.10:81/voice-room/member/page":
                finishLoading();
                CommonList commonList = JsonObjectUtils.parseJsonToBean(data,CommonList.class);
                // The rows are written back to JSON and parsed again so they come out as typed
                // AudioRoomLineUserBean objects.
                String rows = JsonUtils.toJson(commonList.getData().getRows());
                List<AudioRoomLineUserBean> audioRoomUserBeans = JsonUtils.listFromJson(rows,AudioRoomLineUserBean.class);
                if (pageIndex==0){
                    userBeans.clear();
                }
                userBeans.addAll(audioRoomUserBeans);
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Steps the page back so the next load-more asks for the same page again. For example, if page
     * 2 fails, pageIndex returns to 1 and the next load-more requests page 2. Page 0 stays at 0.
     */
    @Override
    public void onFaild(String url, String data, int statusCode) {
        if ("http://203.0.113.10:81/voice-room/member/page".equals(url)){
            finishLoading();
            if (pageIndex>0){
                pageIndex--;
            }
        }
    }

    /**
     * Runs on the main thread and reacts only to AUDIO_ROOM_USER_LIST events that carry the
     * REFRESH action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserList(MessageEvent event){
        if (event.getType() == EventConstants.AUDIO_ROOM_USER_LIST){
            int action = (int) event.getAction();
            if (action == EventConstants.REFRESH){

            }
        }
    }

    private void initRecyclerView(){
        userBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserListAdapter(getActivity(), userBeans, (position, bean) -> {});
        recyclerView.setAdapter(adapter);
    }

    /**
     * Refresh sets the page to 0 so that onSuccess clears the list, while load-more increments it
     * so that onSuccess appends.
     */
    private void initSmartRefreshLayout(){
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageIndex++;
            getRoomUserList();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 0;
            getRoomUserList();
        });
    }

    /**
     * Expects the fragment to have been made through newInstance, because the arguments bundle is
     * dereferenced directly.
     */
    private void initArguments(){
        Bundle bundle = getArguments();
        roomId = bundle.getString(ROOM_ID_KEY);
    }

    private void getData(){
        pageIndex = 0;
        getRoomUserList();
    }

    /**
     * 获取房间内的用户列表
     */
    public void getRoomUserList(){
        //参数
        HashMap<String,String> params = new HashMap<>();
        // Page, page size and the flag are all sent as strings.
        params.put("page",String.valueOf(pageIndex));
        params.put("size",String.valueOf(pageSize));
        params.put("roomId",roomId);
        params.put("inRoomFlag",String.valueOf(1));
        //请求接口
        getHttpPostRequest().requestPost("http://203.0.113.10:81/voice-room/member/page",params,this,0);
    }

    /**
     * Stops both indicators, since either a refresh or a load-more may have started the request;
     * the refresh stops after a 100 ms delay.
     */
    public void finishLoading(){
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_user_list_dialog;
    }

}
