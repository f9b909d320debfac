/*
 * Shows a room's message list together with the same pinned user bar as ExpandFragment, and fills
 * the bar from one GET request. The message adapter and its listener are set up in initView, and
 * initData sends the request. The success callback fills only the pinned bar and leaves the
 * message list alone. msgAdapter, rcyChatMsgList, scrollToBottom and setTopData2 are public, so
 * messages and a new pinned user can be pushed in from outside.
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
import com.cn.obbedex.audioroom.ScreenUtil;
import com.cn.obbedex.audioroom.VerticalItemDecoration;
import com.cn.obbedex.audioroom.adapter.MessageListAdapter;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.utils.ImageUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PublicScreenFragment extends BaseHttpFragment {

    public ExpandBean.BroadUserVO userVO;
    public RecyclerView rcyChatMsgList;

    //消息列表
    public MessageListAdapter msgAdapter;
    LinearLayoutManager msgLayoutManager;
    /**
     * Kept from newInstance because the adapter does not exist yet at that point; initRecyclerView
     * applies it once the adapter is built.
     */
    MessageListAdapter.OnMessageItemListener listener;

    //置顶用户信息
    ImageView iv_avatar;
    TextView tv_user_name;
    TextView tv_content;
    ImageView iv_tag;
    TextView tv_people;
    TextView tv_money;
    FrameLayout fl_top;


    public static PublicScreenFragment newInstance(MessageListAdapter.OnMessageItemListener listener) {
        PublicScreenFragment fragment = new PublicScreenFragment();
        fragment.listener = listener;
        // msgAdapter is still null here, so this call does nothing; the stored listener is what
        // takes effect later.
        fragment.setMsgAdapter(listener);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getBroadcastList();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_public_screen;
    }

    @Override
    public void onSuccess(String requestUrl, String response, int id) {
        // Only a reply whose address exactly matches the one in getBroadcastList is handled, and
        // it fills the pinned bar only.
        if (requestUrl.equals("http://203.0.113.1:81/broadcast/getBroadcastList")) {
            setTopData((BaseObjectBean<ExpandBean>) parseJsonToBean(response, new TypeToken<BaseObjectBean<ExpandBean>>() {
            }.getType()));
        }
    }

    @Override
    public void onFaild(String requestUrl, String response, int id) {
    }

    /**
     * Called from the view binding's click listeners, and does nothing until userVO holds a pinned
     * user. The avatar posts the dialog event with "id,name", and the bar opens that user's voice
     * room.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                //头像点击
                if (userVO != null) {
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
        msgLayoutManager = new LinearLayoutManager(getContext());
        rcyChatMsgList.setLayoutManager(msgLayoutManager);
        // The svg callback is posted to the recycler view so that the item update runs after the
        // current layout pass. The position is checked against the list size first, since the list
        // may have shrunk in the meantime.
        msgAdapter = new MessageListAdapter(null, this, new MessageListAdapter.OnMessageItemSvgListener() {
            @Override
            public void svgToImage(int position, boolean isLast) {
                rcyChatMsgList.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every guard must hold before the cast: the adapter and its list exist,
                        // the position lies in 0..size-1 and the item is not null. For a list of 5
                        // items, only positions 0 to 4 are updated.
                        if (msgAdapter != null && msgAdapter.getDataList() != null && position >= 0 && position < msgAdapter.getDataList().size() && msgAdapter.getDataList().get(position) != null) {
                            ((SimpleMessage) msgAdapter.getDataList().get(position)).setPlayLastIcon(true);
                            msgAdapter.updateItem(position, msgAdapter.getDataList().get(position));
                        }
                    }
                });
            }
        });
        // Applies the listener stored by newInstance now that msgAdapter exists.
        setMsgAdapter(listener);
        // ScreenUtil.dip2px converts 9 dp to pixels for the item decoration.
        rcyChatMsgList.addItemDecoration(new VerticalItemDecoration(0, ScreenUtil.dip2px(getContext(), 9)));
        rcyChatMsgList.setAdapter(msgAdapter);
    }

    /**
     * Replaces the adapter's message listener; it has no effect until initRecyclerView has created
     * msgAdapter.
     */
    public void setMsgAdapter(MessageListAdapter.OnMessageItemListener listener) {
        if (msgAdapter != null) {
            msgAdapter.setOnMessageItemListener(listener);
        }
    }

    /**
     * Jumps to the last message without animation, and does nothing until both the layout manager
     * and the adapter exist.
     */
    public void scrollToBottom() {
        if (msgLayoutManager != null && msgAdapter != null) {
            msgLayoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
        }
    }

    private void setTopData(BaseObjectBean<ExpandBean> bean) {
        // A missing bean, data or pinned user hides the bar.
        if (bean == null || bean.getData() == null || bean.getData().getBroadUserVO() == null) {
            fl_top.setVisibility(View.GONE);
            return;
        }
        setTopData2(bean.getData().getBroadUserVO());
    }

    /**
     * userVO is stored before the name check, so it is kept even when an empty name hides the bar.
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

    //获取广播队员列表
    private void getBroadcastList() {
        HashMap<String, String> params = new HashMap<>();
        getHttp("http://203.0.113.1:81/broadcast/getBroadcastList", params);
    }

}
