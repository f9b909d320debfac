/*
 * Shows a broadcast screen with a pinned user bar on top and a list of rows below, both filled
 * from one GET request. initData builds the recycler view before it starts the request. The
 * success callback parses the reply once and passes it to setTopData and setExpandData. The list
 * field is shared with the adapter, so rows are changed in place and the adapter is then notified.
 * Clicks either open a voice room or post an EventBus event that asks for a user dialog.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.audio.ExpandAdapter;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandFragment extends BaseHttpFragment {

    private final String TAG = ExpandFragment.class.getSimpleName();

    //队员列表
    RecyclerView recyclerView;
    ExpandAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * The adapter gets this list by reference. setExpandData and setExpandData2 mutate it and then
     * notify the adapter, so it must not be swapped for a new list after initRecyclerView.
     */
    List<ExpandBean.Row> list;

    //置顶用户信息
    public ExpandBean.BroadUserVO userVO;
    ImageView iv_avatar;
    TextView tv_user_name;
    TextView tv_content;
    ImageView iv_tag;
    TextView tv_people;
    TextView tv_money;
    FrameLayout fl_top;

    public static ExpandFragment newInstance() {
        return new ExpandFragment();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_expand;
    }

    @Override
    protected void initData() {
        // The list and adapter must exist before the request starts, because the success callback
        // writes rows into the list and notifies the adapter.
        initRecyclerView();
        getBroadcastList();
    }

    @Override
    public void onSuccess(String requestUrl, String response, int id) {
        // The reply is matched by exact string equality against the address used in
        // getBroadcastList; if only one of the two changes, replies are silently ignored.
        if (requestUrl.equals("http://203.0.113.1:81/broadcast/getBroadcastList")) {
            BaseObjectBean<ExpandBean> expandBeanBaseObjectBean = (BaseObjectBean<ExpandBean>) parseJsonToBean(response, new TypeToken<BaseObjectBean<ExpandBean>>() {
            }.getType());
            setTopData(expandBeanBaseObjectBean);
            setExpandData(expandBeanBaseObjectBean);
        }
    }

    @Override
    public void onFaild(String requestUrl, String response, int id) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, hence the null checks. When they pass, the
        // view jumps to the last row, the one at the bottom.
        if (recyclerView != null && adapter != null) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Reached from the click listeners that ExpandFragment_ViewBinding puts on the avatar and the
     * pinned bar. Both cases do nothing until a pinned user is stored in userVO.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                //头像点击
                if (userVO != null) {
                    // The payload is the user id and name joined by a comma, for example "42,name"
                    // for user id 42.
                    EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0,
                            userVO.getUserId() + "," + userVO.getUserName()));
                }
                break;
            case R.id.fl_top:
                //置顶点击
                if (userVO != null) {
                    IntoAudioRoomUtil.intoAudioRoom(getActivity(), userVO.getVoiceRoomId(), userVO.getUserId());
                }
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // A row click opens that row's voice room. An avatar click posts the same dialog event as
        // the pinned avatar, using the row's own id and name.
        adapter = new ExpandAdapter(getContext(), list, new ExpandAdapter.OnExpandItemListener() {
            @Override
            public void itemClick(int pos, ExpandBean.Row row) {
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), row.getVoiceRoomId(), row.getUserId());
            }

            @Override
            public void avatarClick(int pos, ExpandBean.Row row) {
                EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0,
                        row.getUserId() + "," + row.getUserName()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    //获取广播队员列表
    private void getBroadcastList() {
        HashMap<String, String> params = new HashMap<>();
        getHttp("http://203.0.113.1:81/broadcast/getBroadcastList", params);
    }

    private void setTopData(BaseObjectBean<ExpandBean> bean) {
        if (bean == null || bean.getData() == null || bean.getData().getBroadUserVO() == null) {
            fl_top.setVisibility(View.GONE);
            return;
        }
        setTopData2(bean.getData().getBroadUserVO());
    }

    /**
     * userVO is stored before the name check, so it is kept even when an empty name hides the bar.
     * The views are filled only when the name is non-empty.
     */
    public void setTopData2(ExpandBean.BroadUserVO broadUserVO) {
        //显示置顶用户
        userVO = broadUserVO;
        if (TextUtils.isEmpty(broadUserVO.getUserName())) {
            fl_top.setVisibility(View.GONE);
            return;
        } else {
            fl_top.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadCircleImage(this, broadUserVO.getAvatar(), iv_avatar);
        ImageUtils.loadImage3(getActivity(), broadUserVO.getTagUrl(), iv_tag);
        tv_user_name.setText(broadUserVO.getUserName());
        tv_content.setText(broadUserVO.getText());
        tv_people.setText(String.valueOf(broadUserVO.getMemberNum()));
        tv_money.setText(String.valueOf(broadUserVO.getAmount()));
    }

    private void setExpandData(BaseObjectBean<ExpandBean> bean) {
        if (list != null)
            list.clear();
        if (bean != null && bean.getData() != null) {
            List<ExpandBean.Row> rows = bean.getData().getRows();
            // Reverses the reply's rows in place before copying them. For rows a, b, c the list
            // shows c, b, a, and the scroll below lands on a, the first row of the reply.
            Collections.reverse(rows);
            list.addAll(rows);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Appends one row after 500 ms on the recycler view's queue, and queues nothing if the
     * recycler view is already null. Inside the task, the fragment check and the null checks drop
     * the update once the fragment or its list, adapter or layout manager is gone.
     */
    public void setExpandData2(ExpandBean.Row row) {
        if (recyclerView != null)
            recyclerView.postDelayed(() -> {
                if (APPUtil.checkFragmentNull(this)) {
                    return;
                }
                if (list == null || adapter == null || layoutManager == null)
                    return;
                list.add(row);
                // The row has already been added, so getItemCount() here is one past the new row's
                // index. With 3 rows before the add, the new row is at index 3, which the notify
                // call reports.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }, 500);
    }
}
