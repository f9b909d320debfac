/*
 * Shows a contribution ranking list and the current user's own card with avatar, name, consumption
 * value, level badge and rank position. Two requests start together in initData, the ranking POST
 * and the user detail GET, and both replies come back through onSuccess, keyed by URL. Each reply
 * stores its part, either the shared list or userBean, and then calls setUserRank, which only
 * fills in the rank once both parts are present. Tapping a row opens a user dialog, and the follow
 * button enters that user's voice room. The fragment registers with EventBus in initView and
 * unregisters in onDestroy so it can intercept gift and private-chat events.
 */
package com.cn.obbedex.fragment.rank;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.adapter.recycler.home.RankAllAdapter;
import com.cn.obbedex.audioroom.dialog.AudioRoomUserClickDialog;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.home.RankAllBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftDialog2;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 总贡献榜
 */
public class AllContributionFragment extends BaseHttpFragment {

    String TAG = "AllCharmFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.iv_charm_level)
    ImageView iv_charm_level;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_rank)
    TextView tv_rank;//排行榜第几名

    /**
     * Built once in initRecyclerView around the list below and refreshed with notifyDataSetChanged
     * rather than replaced.
     */
    RankAllAdapter adapter;
    /**
     * The same instance is handed to the adapter, so onSuccess clears and refills it in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    List<RankAllBean> list;
    /**
     * The same value goes to both the adapter and the ranking request parameters, so the two
     * always agree on the ranking type.
     */
    String rankType = "1";

    /**
     * Stays null until the user detail reply arrives, and setUserRank does nothing while it is
     * null.
     */
    UserBean userBean;

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        totalRankList();
        initAuthDetail();
    }

    @Override
    public void onSuccess(String url, String response, int i) {
        // The case labels must match exactly the URL strings passed to postHttp and getHttp below,
        // or a reply is silently ignored.
        switch (url) {
            case "http://203.0.113.1:81/voice-room/member/totalRankList":
                BaseObjectBean<BaseArrayBean<RankAllBean>> bean = (BaseObjectBean<BaseArrayBean<RankAllBean>>) parseJsonToBean(response, new TypeToken<BaseObjectBean<BaseArrayBean<RankAllBean>>>() {
                }.getType());
                List<RankAllBean> rankBeanList = bean.getData().getRows();
                list.clear();
                list.addAll(rankBeanList);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                // Replies can arrive in either order, so both branches call setUserRank; only the
                // second call, when list and userBean are both set, produces text.
                setUserRank();
                break;
            case "http://203.0.113.1:81/user/detail":
                BaseObjectBean<UserBean> userBean2 = (BaseObjectBean<UserBean>) parseJsonToBean(response, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                userBean = userBean2.getData();
                // Also stores the fresh detail through User.putUserInfo, besides keeping it in the
                // field for the card.
                User.putUserInfo(userBean2.getData());
                setUserData(userBean);
                setUserRank();
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int i) {

    }

    /**
     * Priority 1 runs this handler before lower-priority subscribers, and cancelEventDelivery only
     * works from a POSTING-mode handler, which is why the thread mode is fixed here.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent event) {
        if (event.getType() == EventConstants.VOICE_ROOM_GIFT) {
            event.getData();
            ToastUtils.show("请在同一聊天室内打赏哦");
            // Cancelling stops lower-priority subscribers from also acting on the gift event.
            EventBus.getDefault().cancelEventDelivery(event);
        } else if (event.getType() == EventConstants.VOICE_ROOM_SMALL) {
            //开启私聊
            SessionHelper.startP2PSession(getActivity(), event.getData());
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankAllAdapter(getContext(), list, rankType, new RankAllAdapter.OnRoomTagItemListener() {
            @Override
            public void itemClick(int position, RankAllBean data) {
                showAudioRoomUserClickDialog(String.valueOf(data.getId()));
            }

            @Override
            public void followClick(int position, RankAllBean dataBean) {
                // Despite the method name, this looks up the user's current voice room and enters
                // it, passing the row's roomId as a fallback.
                follow(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getRoomId()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void follow(String uid, String roomId) {
        HttpGetRequest httpGetRequest = new HttpGetRequest();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", uid);
        httpGetRequest.requestGet("http://203.0.113.1:81/voice-room/detail/user", params, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String result, int responseCode) {
                // Any open host or audience room screen is closed first, whatever the reply holds.
                if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                }
                if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                }
                BaseObjectBean<AudioRoomData> data = (BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(result, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                // A room with a nonzero id from the server wins; otherwise the roomId from the
                // ranking row is used.
                if (data.getData() != null && data.getData().getId() != 0) {
                    AudioRoomData dataBean = data.getData();
                    // The current user enters their own room as host through
                    // Nav.startAudioLiveActivity; anyone else goes through
                    // BlackRoomQuery.queryUserInBlack.
                    if (User.getAppUserId().equals(uid)) {
                        Nav.startAudioLiveActivity(getActivity(), dataBean.getId() + "");
                    } else {
                        BlackRoomQuery.queryUserInBlack(getActivity(), dataBean.getId() + "");
                    }
                } else {
                    if (User.getAppUserId().equals(uid)) {
                        Nav.startAudioLiveActivity(getActivity(), roomId);
                    } else {
                        BlackRoomQuery.queryUserInBlack(getActivity(), roomId);
                    }
                }
            }

            @Override
            public void onFaild(String url, String result, int responseCode) {
            }
        }, 0);
    }

    private void setUserData(UserBean data) {
        if (data == null)
            return;
        ImageUtils.loadCircleImage(getContext(), data.getAvatar(), iv_avatar);
        tv_name.setText(data.getName());
        tv_number.setText("消费值：" + data.getConsumptionValue());
        tv_level.setText(String.valueOf(data.getLevel()));
        // The cast requires the ll_level background in the layout to be a GradientDrawable, or it
        // throws ClassCastException.
        GradientDrawable background = (GradientDrawable) ll_level.getBackground();
        if (data.getLevelStyle() != null) {
            ImageUtils.loadImage3(getContext(), data.getLevelStyle().getCharmIcon(), iv_charm_level);
            ImageUtils.loadImage3(getContext(), data.getLevelStyle().getIcon(), iv_level);
            // The tint changes only when a color string is present; Color.parseColor accepts forms
            // like "#FF8800" and throws on anything it cannot parse.
            if (!TextUtils.isEmpty(data.getLevelStyle().getColor())) {
                background.setColor(Color.parseColor(data.getLevelStyle().getColor()));
            }
        }
    }

    private void setUserRank() {
        if (list == null || list.size() <= 0 || userBean == null)
            return;
        String text = "未上榜";
        // Compares ids by index with no early exit, so the last match decides; a user at index 2
        // gets "消费总榜第3名", and no match keeps "未上榜".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == userBean.getId()) {
                text = "消费总榜第" + (i + 1) + "名";
            }
        }
        tv_rank.setText(text);
    }

    /**
     * 显示用户资料弹窗
     */
    private void showAudioRoomUserClickDialog(String userId) {
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(userId, 0, false, null, false);
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String channelId) {//追踪此用户所在的房间
                // Long.parseLong throws NumberFormatException if channelId or the user id is not
                // numeric.
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(channelId), Long.parseLong(dataBean.getId()));
                audioRoomUserClickDialog.dismiss();
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) {//进入此房间
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), dataBean.getCreatorRoomId(), Long.parseLong(dataBean.getId()));
                audioRoomUserClickDialog.dismiss();
            }
        });
        // Shown on the child fragment manager, so the dialog is tied to this fragment's lifecycle.
        audioRoomUserClickDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * 打开房间内礼物弹窗
     */
    protected void showGiftDialog(String userId) {
        RoomGiftDialog2 giftDialog2 = RoomGiftDialog2.newInstance(userId);
        // Uses the same child fragment manager and TAG as the user dialog.
        giftDialog2.show(getChildFragmentManager(), TAG);
    }

    /**
     * 获取排行榜信息
     */
    private void totalRankList() {
        // A POST whose reply is routed by this exact URL to the first case in onSuccess.
        postHttp("http://203.0.113.1:81/voice-room/member/totalRankList", HttpParam.totalRankList(rankType));
    }

    /**
     * 获取用户信息
     */
    private void initAuthDetail() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for the signed-in user's own details; the reply fills the top card and userBean.
        map.put("id", User.getAppUserId());
        getHttp("http://203.0.113.1:81/user/detail", map);
    }

    @Override
    public int getLayoutById() {
        // This layout must contain every id bound by the view binding, or binding fails.
        return R.layout.fragment_all_contribution;
    }
}
