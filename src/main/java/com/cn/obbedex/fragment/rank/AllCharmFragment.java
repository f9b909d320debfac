/*
 * Shows the all-time charm ranking together with the current user's own card: avatar, level, charm
 * value and rank position. initData starts the rank-list POST and the user-detail GET together.
 * Either can answer first, so both success branches call setUserRank, which fills the rank text
 * only once both the list and the user are known. Tapping a row opens a user dialog, and the
 * follow button looks up that user's room before entering it. While the fragment is registered
 * with EventBus, it handles gift and private-chat events and stops them from reaching other
 * subscribers.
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

public class AllCharmFragment extends BaseHttpFragment {
    String TAG = "AllCharmFragment";
    RecyclerView recyclerView;

    ImageView iv_avatar;
    TextView tv_name;
    LinearLayout ll_level;
    ImageView iv_level;
    TextView tv_level;
    ImageView iv_charm_level;
    TextView tv_number;
    TextView tv_rank;


    RankAllAdapter adapter;
    List<RankAllBean> list;
    UserBean userBean;
    /**
     * The same rank type is given to the adapter and to the rank-list request.
     */
    String rankType = "2";

    @Override
    public int getLayoutById() {
        return R.layout.fragment_all_charm;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        // The isRegistered check avoids registering twice if initView runs again; onDestroy undoes
        // the registration.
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
    public void onSuccess(String url, String value, int id) {
        switch (url) {
            case "http://203.0.113.1:81/voice-room/member/totalRankList":
                //总榜列表
                BaseObjectBean<BaseArrayBean<RankAllBean>> mListBase = (BaseObjectBean<BaseArrayBean<RankAllBean>>) parseJsonToBean(value, new TypeToken<BaseObjectBean<BaseArrayBean<RankAllBean>>>() {
                }.getType());
                // Each response replaces the whole list instead of appending to it.
                list.clear();
                list.addAll(mListBase.getData().getRows());
                if (adapter != null) adapter.notifyDataSetChanged();
                setUserRank();
                break;
            case "http://203.0.113.1:81/user/detail":
                //个人信息
                BaseObjectBean<UserBean> base = (BaseObjectBean<UserBean>) parseJsonToBean(value, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                userBean = base.getData();
                // The parsed user is also stored through User.putUserInfo before the card is
                // drawn.
                User.putUserInfo(userBean);
                setUserData(userBean);
                setUserRank();
                break;
        }
    }

    @Override
    public void onFaild(String url, String value, int id) {
    }

    /**
     * With priority 1 and POSTING delivery, this subscriber runs before lower-priority ones on the
     * posting thread. EventBus allows cancelEventDelivery only from POSTING subscribers, and
     * cancelling keeps the event from reaching those later subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void giftEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == EventConstants.VOICE_ROOM_GIFT) {
            ToastUtils.show("请在同一聊天室内打赏哦");
            EventBus.getDefault().cancelEventDelivery(messageEvent);
        } else if (messageEvent.getType() == EventConstants.VOICE_ROOM_SMALL) {
            // For the private-chat event, the payload is the target account id as a String.
            String targetId = (String) messageEvent.getData();
            SessionHelper.startP2PSession(getActivity(), targetId);
            EventBus.getDefault().cancelEventDelivery(messageEvent);
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new RankAllAdapter(getContext(), list, rankType, new RankAllAdapter.OnRoomTagItemListener() {
            @Override
            public void itemClick(int position, RankAllBean roomTagBean) {
                showAudioRoomUserClickDialog(String.valueOf(roomTagBean.getId()));
            }

            @Override
            public void followClick(int position, RankAllBean roomTagBean) {
                follow(String.valueOf(roomTagBean.getId()), String.valueOf(roomTagBean.getRoomId()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the given user's room detail, closes any open live or audience room screen, then
     * opens a room. If no room comes back (null data or id 0), the roomId from the rank row is
     * used; otherwise the returned id is used. The current user goes to the host live screen, and
     * anyone else goes through BlackRoomQuery.queryUserInBlack.
     */
    private void follow(String userid, String roomId) {
        HttpGetRequest getRequest = new HttpGetRequest();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        getRequest.requestGet("http://203.0.113.1:81/voice-room/detail/user", map, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String value, int id) {
                if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class))
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                if (ActivityController.containsActivity(AudioRoomAudienceActivity.class))
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                BaseObjectBean<AudioRoomData> object = (BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(value, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                if (object.getData() == null || object.getData().getId() == 0) {
                    if (User.getAppUserId().equals(userid)) {
                        Nav.startAudioLiveActivity(getActivity(), roomId);
                    } else {
                        BlackRoomQuery.queryUserInBlack(getActivity(), roomId);
                    }
                } else {
                    AudioRoomData audioRoomData = object.getData();
                    if (User.getAppUserId().equals(userid)) {
                        Nav.startAudioLiveActivity(getActivity(), audioRoomData.getId() + "");
                    } else {
                        BlackRoomQuery.queryUserInBlack(getActivity(), audioRoomData.getId() + "");
                    }
                }
            }

            @Override
            public void onFaild(String url, String value, int id) {

            }
        }, 0);
    }

    private void setUserData(UserBean userBean) {
        if (userBean == null) return;
        ImageUtils.loadCircleImage(getContext(), userBean.getAvatar(), iv_avatar);
        tv_name.setText(userBean.getName());
        tv_number.setText("魅力值：" + userBean.getCharmValue());
        tv_level.setText(String.valueOf(userBean.getLevel()));
        // The level badge background must be a GradientDrawable for this cast, and its colour
        // changes only when the level style gives a non-empty colour string.
        GradientDrawable background = (GradientDrawable) ll_level.getBackground();
        if (userBean.getLevelStyle() != null) {
            ImageUtils.loadImage3(getContext(), userBean.getLevelStyle().getCharmIcon(), iv_charm_level);
            ImageUtils.loadImage3(getContext(), userBean.getLevelStyle().getIcon(), iv_level);
            if (!TextUtils.isEmpty(userBean.getLevelStyle().getColor()))
                background.setColor(Color.parseColor(userBean.getLevelStyle().getColor()));
        }
    }

    private void setUserRank() {
        // Returns early until both the rank list and the user have arrived.
        if (list == null || list.size() <= 0 || userBean == null) return;
        String rank = "未上榜";
        // Position is 1-based, so a match at index 0 shows first place; with no match the default
        // not-ranked text stays. The loop does not break, so the last match wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == userBean.getId()) {
                rank = "魅力总榜第" + (i + 1) + "名";
            }
        }
        tv_rank.setText(rank);
    }

    private void showAudioRoomUserClickDialog(String id) {
        AudioRoomUserClickDialog audioRoomUserClickDialog = AudioRoomUserClickDialog.newInstance(id, 0, false, null, false);
        audioRoomUserClickDialog.setOnTitleClickListener(new AudioRoomUserClickDialog.OnTitleClickListener() {
            @Override
            public void onTrackRoom(OtherUserBean.DataBean dataBean, String roomId) {
                // roomId and the user id are parsed as longs here, so both must be decimal
                // strings.
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), Long.parseLong(roomId), Long.parseLong(dataBean.getId()));
                audioRoomUserClickDialog.dismiss();
            }

            @Override
            public void onIntoRoom(OtherUserBean.DataBean dataBean) {
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), dataBean.getCreatorRoomId(), Long.parseLong(dataBean.getId()));
                audioRoomUserClickDialog.dismiss();
            }
        });
        audioRoomUserClickDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Opens the gift dialog for the given user in the child fragment manager, under this
     * fragment's tag.
     */
    protected void showGiftDialog(String toUserId) {
        RoomGiftDialog2 roomGiftDialog2 = RoomGiftDialog2.newInstance(toUserId);
        roomGiftDialog2.show(getChildFragmentManager(), TAG);
    }

    private void totalRankList() {
        postHttp("http://203.0.113.1:81/voice-room/member/totalRankList", HttpParam.totalRankList(rankType));
    }

    private void initAuthDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The detail request is keyed by the logged-in user's id, so the card always shows the
        // current user.
        hashMap.put("id", User.getAppUserId());
        getHttp("http://203.0.113.1:81/user/detail", hashMap);
    }

}
