/*
 * Shows the plaza feed: a list of posts loaded over HTTP, a headline-room banner, and an input box
 * for publishing a post. getBroadcastList fills expandList and the banner through onSuccess. After
 * that, a NIM custom-notification observer wrapped in MyBroadcastMessage pushes new posts to the
 * top of the list and replaces the banner. Publishing goes through postExtension, which is gated
 * by isPostExtension and by a 10-second countdown shown on the release button. The send time is
 * stored in ExpandConfig.EXPAND_SEND_TIME, so a reopened screen resumes the remaining wait.
 * EventBus and the notification observer are registered in initView and released in onDestroy.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.home.HomeExpandItemAdapter;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.audioroom.observer.MyBroadcastMessage;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.config.ExpandConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.dialog.audio.AudioExpandPlazaDialog;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：广场动态
 */
public class ExpandedPlazaActivity extends BaseHttpActivity {

    final String TAG = "ExpandedPlazaActivity";

    RecyclerView recyclerView;
    LinearLayout llHeadlines;
    ImageView ivAvatar;
    TextView tvUserName;
    TextView tvContent;
    ImageView ivTag;
    TextView tvPeople;

    EditText et_expand_content;
    TextView tv_expand_release;

    /**
     * The adapter, expandList and layoutManager are created together in initRecyclerView and stay
     * the same instances for the life of the activity.
     */
    HomeExpandItemAdapter homeExpandItemAdapter;
    List<ExpandBean.Row> expandList;
    LinearLayoutManager layoutManager;
    /**
     * The latest headline-room data, from either the list response or a broadcast; the banner
     * clicks and the plaza dialog read it.
     */
    ExpandBean.BroadUserVO userVO;

    MyBroadcastMessage myBroadcastMessage;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_expanded_plaza;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with unregister in onDestroy; giftEvent receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initBroadcastMessage();

        // Stops any countdown this instance still holds before checkCountdown may start a new one.
        if (timer != null) timer.cancel();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the list request, so the button shows any wait left over from an earlier
        // send.
        checkCountdown();

        getBroadcastList();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initView. Without this, the bus and the NIM service
        // would keep referencing the finished activity and keep calling it.
        EventBus.getDefault().unregister(this);
        setObserveBroadcastMessage(false);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String result, int code) {
        // Dispatches on the request URL, so each case must match the exact string passed to
        // getHttp or postHttp below.
        switch (url) {
            case "http://203.0.113.10:81/broadcast/getBroadcastList": // 获取广场动态列表
                BaseObjectBean beanData = (BaseObjectBean) parseJsonToBean(result, new TypeToken<BaseObjectBean<ExpandBean>>() {
                }.getType());
                // A null bean or null data leaves the list and the banner as they were.
                if (beanData != null && beanData.getData() != null) {
                    // The server list replaces the local one. Clear-then-addAll keeps the same
                    // List instance that the adapter was built with.
                    expandList.clear();
                    expandList.addAll(((ExpandBean) beanData.getData()).getRows());
                    homeExpandItemAdapter.notifyDataSetChanged();

                    userVO = ((ExpandBean) beanData.getData()).getBroadUserVO();
                    setTopData(userVO);
                }
                break;
            case "http://203.0.113.10:81/broadcast/issue": // 广播发布
                // Clearing the flag lets the next send through, but the countdown started in
                // postExtension still blocks it until the button text is restored.
                isPostExtension = false;
                ToastUtils.show("发布成功");
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int code) {
        switch (url) {
            case "http://203.0.113.10:81/broadcast/issue": // 广播发布
                // A failed publish also clears the flag, so the user can retry once the countdown
                // ends.
                isPostExtension = false;
                break;
        }
    }

    /**
     * Handles every bound click. ll_bottom is bound only so that taps on it are taken with no
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar: // 头条房主头像
                // Both headline actions do nothing until userVO has arrived from the list response
                // or a broadcast.
                if (userVO != null) showAudioRoomUserClickDialog(String.valueOf(userVO.getUserId()));
                break;
            case R.id.ll_headlines: // 头条房间
                if (userVO != null) IntoAudioRoomUtil.intoAudioRoom(this, userVO.getVoiceRoomId(), userVO.getUserId());
                break;
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.iv_headlines_icon: // 查看广场动态列表
                showExpandPlazaDialog();
                break;
            case R.id.tv_expand_release: // 发布动态按钮
                postExtension(et_expand_content.getText().toString().trim());
                break;
            case R.id.ll_bottom: // 底部输入框
                break;
        }
    }

    /**
     * Priority 1 makes this run before default-priority subscribers, and cancelEventDelivery then
     * keeps the event from them. EventBus allows cancelling only in POSTING mode, hence that
     * thread mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void giftEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == EventConstants.VOICE_ROOM_GIFT) { // 语音房-礼物
            messageEvent.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
            EventBus.getDefault().cancelEventDelivery(messageEvent);
        } else if (messageEvent.getType() == EventConstants.VOICE_ROOM_SMALL) { // 小窗点击
            SessionHelper.startP2PSession(this, messageEvent.getData());
            EventBus.getDefault().cancelEventDelivery(messageEvent);
        }
    }

    /**
     * 设置RecyclerView
     */
    private void initRecyclerView() {
        // Shared with the adapter; later updates change this list in place rather than replacing
        // it.
        expandList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        homeExpandItemAdapter = new HomeExpandItemAdapter(this, expandList, new HomeExpandItemAdapter.OnRoomTagItemListener() {
            @Override
            public void itemClick(int position, ExpandBean.Row bean) {
                // 按照动态里的房间ID进入房间
                IntoAudioRoomUtil.intoAudioRoom(ExpandedPlazaActivity.this, bean.getVoiceRoomId(), bean.getUserId());
            }

            @Override
            public void avatarClick(int position, ExpandBean.Row bean) { // 查看用户
                showAudioRoomUserClickDialog(String.valueOf(bean.getUserId()));
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(homeExpandItemAdapter);
    }

    /**
     * 接收广播消息
     */
    private void initBroadcastMessage() {
        myBroadcastMessage = new MyBroadcastMessage(new MyBroadcastMessage.OnBroadcastMessageListener() {
            @Override
            public void headlinesData(ExpandBean.BroadUserVO userVO) { // 头条房主
                ExpandedPlazaActivity.this.userVO = userVO;
                setTopData(ExpandedPlazaActivity.this.userVO);
            }

            @Override
            public void expandData(ExpandBean.Row bean) { // 动态消息
                setExpandData(bean);
            }
        });
        // Undone in onDestroy with the same observer object.
        setObserveBroadcastMessage(true);
    }

    private void setObserveBroadcastMessage(boolean isObserve) {
        // The same broadcastMessage object must be passed for both true and false, so the service
        // can remove exactly what it added.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, isObserve);
    }

    /**
     * 设置头条房间数据
     */
    public void setTopData(ExpandBean.BroadUserVO userVO) {
        // A null userVO or an empty user name hides the banner.
        if (userVO == null || TextUtils.isEmpty(userVO.getUserName())) {
            llHeadlines.setVisibility(View.GONE); // 隐藏头条房间
        } else {
            llHeadlines.setVisibility(View.VISIBLE);
            ImageUtils.loadCircleImage(this, userVO.getAvatar(), ivAvatar);
            ImageUtils.loadImage(this, userVO.getTagUrl(), ivTag);
            tvUserName.setText(userVO.getUserName());
            tvContent.setText(userVO.getText());
            tvPeople.setText(String.valueOf(userVO.getMemberNum()));
        }
    }

    /**
     * 设置动态数据
     */
    public void setExpandData(ExpandBean.Row bean) {
        if (expandList != null && homeExpandItemAdapter != null) {
            // New posts go on top, and only that one row is announced to the adapter.
            expandList.add(0, bean);
            homeExpandItemAdapter.notifyItemInserted(0);
            // If the list cannot scroll further up, it is moved to show the new first item; a user
            // reading further down is left where they are.
            if (!recyclerView.canScrollVertically(-1)) {
                // 已经在顶部
                layoutManager.scrollToPositionWithOffset(0, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * 展示广场动态列表Dialog
     */
    private void showExpandPlazaDialog() {
        // Defaults to 0 while no headline data has arrived yet.
        int amount = 0;
        if (userVO != null) {
            amount = userVO.getAmount();
        }
        AudioExpandPlazaDialog.newInstance(BaseAudioRoomFragment2.ROOM_TAG, amount)
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * True from send until onSuccess or onFaild for the issue URL; blocks a second request while
     * one is pending.
     */
    boolean isPostExtension = false;

    /**
     * 发布动态
     */
    private void postExtension(String broadContent) {
        // Input that is empty after trimming is ignored with no message.
        if (TextUtils.isEmpty(broadContent)) return;
        if (isPostExtension) return;
        // While a countdown runs, the button shows text such as "7s" instead of the release
        // string, so this rejects sends during the 10-second wait.
        if (!getString(R.string.activity_expand_release).equals(tv_expand_release.getText().toString()))
            return;

        // ROOM_TAG is static room state that the request also sends; when it is empty, the user is
        // told they are not in a room.
        if (TextUtils.isEmpty(BaseAudioRoomFragment2.ROOM_TAG)) {
            ToastUtils.show("不在聊天室内");
            return;
        }

        String broadCode = "0";
        String broadStatus = "2";

        // The countdown starts before the request, so a quick second tap is blocked even before
        // any response.
        readyCountdown(10 * 1000);
        isPostExtension = true;
        broadcastIssue(broadCode, broadContent, broadStatus);
    }

    CountDownTimer timer;

    /**
     * 检查是否在倒计时
     */
    private void checkCountdown() {
        // Posted to the button, so it runs on the main thread after initialisation. Example: a
        // send 3000 ms ago gives time = 10000 - 3000 = 7000, so a 7-second countdown starts; a
        // send 12 s ago gives -2000, and nothing starts.
        tv_expand_release.post(() -> {
            long time = 10 * 1000;
            long time2 = System.currentTimeMillis() - ExpandConfig.EXPAND_SEND_TIME;
            time = time - time2;

            // The upper bound excludes a stored send time later than the current clock, which
            // would give a wait over 10 s.
            if (time > 0 && time <= 10 * 1000) setCountdown(time);
        });

    }

    /**
     * 每次发送都需要延时10s
     */
    private void readyCountdown(long time) {
        // Stored in static config, so the wait survives leaving and reopening this screen within
        // the same process.
        ExpandConfig.EXPAND_SEND_TIME = System.currentTimeMillis();
        setCountdown(time);
    }

    private void setCountdown(long time) {
        // The extra 50 ms puts the first tick just above a whole second. For 10000 ms, the first
        // onTick sees about 10050, and 10050 / 1000 shows "10s" rather than "9s".
        timer = new CountDownTimer(time + 50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so a tick below 1000 ms gives 0 and restores the
                // release text before onFinish.
                int time = (int) (millisUntilFinished / 1000);
                // Ticks can arrive after the activity is gone, so the button is touched only while
                // the activity is alive and the view is still bound.
                if (!APPUtil.checkActivityNull(ExpandedPlazaActivity.this) && tv_expand_release != null) {
                    if (time > 0) {
                        tv_expand_release.setText(time + "s");
                    } else {
                        tv_expand_release.setText(getString(R.string.activity_expand_release));
                        cancel();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!APPUtil.checkActivityNull(ExpandedPlazaActivity.this) && tv_expand_release != null) {
                    tv_expand_release.setText(getString(R.string.activity_expand_release));
                }
                cancel();
            }
        };
        timer.start();
    }

    private void showAudioRoomUserClickDialog(String userId) {
        AudioRoomUserClickDialog userClickDialog = AudioRoomUserClickDialog.newInstance(
                userId, 0, false, null, false);
        userClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String roomId) { // 追踪跳转房间
                // Both ids arrive as strings; Long.parseLong throws NumberFormatException if
                // either one is not numeric.
                IntoAudioRoomUtil.intoAudioRoom(ExpandedPlazaActivity.this, Long.parseLong(roomId), Long.parseLong(dataBean.getId()));
                userClickDialog.dismiss();
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) { // 跳转进入房间
                IntoAudioRoomUtil.intoAudioRoom(ExpandedPlazaActivity.this, dataBean.getCreatorRoomId(), Long.parseLong(dataBean.getId()));
                userClickDialog.dismiss();
            }
        });
        userClickDialog.show(getSupportFragmentManager(), TAG);
    }

    protected void showGiftDialog(String toUserId) {
        RoomGiftDialog2.newInstance(toUserId).show(getSupportFragmentManager(), TAG);
    }

    // ******************************************************
    //                          http
    // ******************************************************

    /**
     * 广播发布
     */
    private void broadcastIssue(String broadCode, String broadContent, String broadStatus) {
        // The request carries the current room tag; the reply comes back under this same URL in
        // onSuccess or onFaild.
        postHttp("http://203.0.113.10:81/broadcast/issue",
                HttpParam.broadcastIssue(
                        User.getAppUserId(), broadCode, broadContent, broadStatus, BaseAudioRoomFragment2.ROOM_TAG));
    }

    /**
     * 获取广场动态列表
     */
    private void getBroadcastList() {
        // Sent with no parameters; the result replaces the whole list in onSuccess.
        getHttp("http://203.0.113.10:81/broadcast/getBroadcastList",
                new HashMap<>());
    }
}
