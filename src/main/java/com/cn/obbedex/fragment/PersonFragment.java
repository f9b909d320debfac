/*
 * Drives the personal page. On every resume, pull-to-refresh or sticky PERSON/REFRESH event,
 * loadData sends three requests: user detail, coin balance and integral balance. onSuccess and
 * onFaild route each reply by URL; the two balance replies share a URL and are told apart by
 * requestId. The detail reply becomes userBean, is cached through User.putUserInfo and is drawn by
 * setUserData, which also shows or hides the anchor-only entries. onViewClicked opens other
 * screens or sends the status, own-room and logout requests, whose replies come back through the
 * same two callbacks. EventBus registration lasts from onCreate to onDestroy.
 */
package com.cn.obbedex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.audioroom.CreateAudioRoomActivity2;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.BecomeAuthActivity;
import com.cn.obbedex.activity.ConcernFansActivity;
import com.cn.obbedex.activity.EditActivity;
import com.cn.obbedex.activity.LevelActivity2;
import com.cn.obbedex.activity.ProfitSharingActivity;
import com.cn.obbedex.activity.SendVideoActivity;
import com.cn.obbedex.activity.VideoCallPriceActivity;
import com.cn.obbedex.activity.VoiceMsgSettingsActivity;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.activity.set.SettingActivity;
import com.cn.obbedex.activity.union.UnionRoomBillActivity;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.config.CustomerServiceConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.LogOutDialog;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.BrandTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”页：个人资料、余额，以及编辑资料、钱包、关注/粉丝、设置、主播功能等入口
 */
public class PersonFragment extends BaseHttpFragment {

    /**
     * A balance reply carrying request id 1 is written to the integral field; onSuccess writes any
     * other id to the coin field.
     */
    private static final int REQUEST_BALANCE_COIN = 0;
    private static final int REQUEST_BALANCE_INTEGRAL = 1;

    ImageView mIcon;
    BrandTextView tvMoney;
    TextView mName;
    TextView mUserId;
    SmartRefreshLayout mSmartRefreshLayout;
    View mPersonAuthAlready;
    ImageView ivUserSex;
    LinearLayout llshare_notice;
    LinearLayout llSetStatus;
    LinearLayout llChangePrice;
    Switch ivChangeStatus;
    RelativeLayout sexRl;
    TextView sexTv;
    ImageView normalImg;
    LinearLayout anchorIntegralLl;
    LinearLayout myWallet;
    TextView followTv;
    TextView fansTv;
    ImageView certified_txt;
    BrandTextView tvIntegral;
    ImageView setting;
    LinearLayout panelFollow;
    LinearLayout panelFans;
    LinearLayout myWalletCoin;
    LinearLayout participationInProfit;
    LinearLayout releaseVideo;
    LinearLayout personFans;
    LinearLayout becomeAnchor;
    LinearLayout systemSetting;
    LinearLayout logOut;
    TextView redDot;
    LinearLayout llVoiceSetting;
    TextView tv_level;
    ImageView tag_img;
    LinearLayout tag_box;
    ImageView iv_charm;
    LinearLayout ll_union_room;
    View view_union_room;

    /**
     * Latest profile from a successful detail reply. The price and become-anchor entries pass data
     * from it to the next screen.
     */
    private UserBean userBean;
    /**
     * Created once in initView and reused for each logout tap.
     */
    private LogOutDialog logOutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets a sticky refresh event, posted while this page was gone, be
        // delivered right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the detail reply stops the refresh spinner, on success or failure. The
                // balance replies do not touch it.
                loadData();
            }
        });
        logOutDialog = new LogOutDialog(getActivity());
        logOutDialog.setOnCommitClickListener(new LogOutDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // 退出登录，结果在 onSuccess 中处理
                loading.show();
                postHttp("http://203.0.113.10:81/auth/logout", new HashMap<>());
                // SettingActivity.logOutOfIm runs at once, without waiting for the server. Local
                // user data is cleared only when the logout request succeeds.
                SettingActivity.logOutOfIm();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up balances and counts that changed on screens opened
        // from this page.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than when the view is destroyed keeps events arriving while
        // the view is gone, and the mView check handles that case.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == EventConstants.PERSON && event.getAction() == EventConstants.REFRESH) {
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            // During register() in onCreate the view does not exist yet and mView is null; the
            // load in onResume covers that case.
            if (mView != null) {
                loadData();
            }
        }
    }

    private void loadData() {
        // A logged-out user triggers no requests at all.
        if (!User.isLogin()) {
            return;
        }
        getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(User.getAppUserId()));
        postHttp("http://203.0.113.10:81/account/balance", ParamUtils.getParamsUserBalanceCoin());
        // This uses the same URL as the coin query. The integral query goes through postHttp1 and
        // is separated from the coin reply in onSuccess by requestId.
        postHttp1("http://203.0.113.10:81/account/balance", ParamUtils.getParamsUserBalanceIntegral());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon:
                AnchorDetailActivity.actionStart(getActivity(), User.getAppUserId());
                break;
            case R.id.normal_img:
                startActivity(new Intent(getActivity(), EditActivity.class));
                break;
            case R.id.llChangePrice:
                Intent priceIntent = new Intent(getActivity(), VideoCallPriceActivity.class);
                priceIntent.putExtra("price", userBean.getPrice());
                startActivity(priceIntent);
                break;
            case R.id.ivChangeStatus:
                // 打开为在线（1），关闭为免打扰（2）
                HashMap<String, String> params = ParamUtils.getParamsUid();
                // The Switch has already toggled when the click arrives, so isChecked gives the
                // new state. onFaild flips it back if the request fails.
                params.put("state", ivChangeStatus.isChecked() ? "1" : "2");
                postHttp("http://203.0.113.10:81/editProfile/setState", params);
                break;
            case R.id.anchor_integral_ll:
                startWallet("Integral");
                break;
            case R.id.my_wallet_coin:
                startWallet("Coin");
                break;
            case R.id.setting:
            case R.id.system_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.panel_follow:
                startConcernFans("关注");
                break;
            case R.id.panel_fans:
            case R.id.person_fans:
                startConcernFans("粉丝");
                break;
            case R.id.participation_in_profit:
                startActivity(new Intent(getActivity(), ProfitSharingActivity.class));
                break;
            case R.id.release_video:
                startActivity(new Intent(getActivity(), SendVideoActivity.class));
                break;
            case R.id.become_anchor:
                Intent anchorIntent = new Intent(getActivity(), BecomeAuthActivity.class);
                anchorIntent.putExtra("person", userBean);
                startActivity(anchorIntent);
                break;
            case R.id.llVoiceSetting:
                startActivity(new Intent(getActivity(), VoiceMsgSettingsActivity.class));
                break;
            case R.id.ll_union_room:
                startActivity(new Intent(getActivity(), UnionRoomBillActivity.class));
                break;
            case R.id.ll_level:
                startActivity(new Intent(getActivity(), LevelActivity2.class));
                break;
            case R.id.ll_room:
                // 有房间则进入自己的房间，没有则去创建
                loading.show();
                // If the reply carries data, onSuccess opens the room by its id; otherwise it
                // opens the room creation screen. A failure only hides the loading dialog.
                getHttp("http://203.0.113.10:81/voice-room/detail/own", ParamUtils.getParamsUid());
                break;
            case R.id.ll_customer_service:
                CustomerServiceConfig.startCustomerService(getActivity());
                break;
            case R.id.log_out:
                logOutDialog.show();
                break;
        }
    }

    /**
     * WalletActivity receives which balance to show in the string extra name, here Coin or
     * Integral.
     */
    private void startWallet(String name) {
        Intent intent = new Intent(getActivity(), WalletActivity.class);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * ConcernFansActivity receives the tab label in the string extra name.
     */
    private void startConcernFans(String name) {
        Intent intent = new Intent(getActivity(), ConcernFansActivity.class);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String url, String result, int requestId) {
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                // finishRefresh runs before parsing, so a reply that cannot be parsed still stops
                // the spinner.
                mSmartRefreshLayout.finishRefresh();
                // The anonymous TypeToken keeps the UserBean type argument so that the wrapped
                // reply can be parsed.
                BaseObjectBean<UserBean> bean = parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                // A reply without data leaves the previous userBean and the page unchanged.
                if (bean != null && bean.getData() != null) {
                    userBean = bean.getData();
                    User.putUserInfo(userBean);
                    setUserData();
                }
                break;
            case "http://203.0.113.10:81/account/balance":
                BlanceBean blanceBean = parseJsonToBean(result, BlanceBean.class);
                if (blanceBean != null && blanceBean.getData() != null) {
                    // Example: requestId 1 with a balance of 120 sets tvIntegral to 120, while id
                    // 0 sets tvMoney.
                    String balance = String.valueOf(blanceBean.getData().getBalance());
                    if (requestId == REQUEST_BALANCE_INTEGRAL) {
                        tvIntegral.setText(balance);
                    } else {
                        tvMoney.setText(balance);
                    }
                }
                break;
            case "http://203.0.113.10:81/editProfile/setState":
                // The toast reads the switch, so a checked switch reports online and an unchecked
                // one reports do-not-disturb.
                ToastUtils.show(ivChangeStatus.isChecked() ? "已切换为在线" : "已开启免打扰");
                break;
            case "http://203.0.113.10:81/voice-room/detail/own":
                loading.dismiss();
                BaseObjectBean<AudioRoomData> room = parseJsonToBean(result, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                if (room != null && room.getData() != null) {
                    Nav.startAudioLiveActivity(getActivity(), room.getData().getId() + "");
                } else {
                    startActivity(new Intent(getActivity(), CreateAudioRoomActivity2.class));
                }
                break;
            case "http://203.0.113.10:81/auth/logout":
                loading.dismiss();
                // Local user data is cleared and LoginActivity is opened only here, after the
                // server has confirmed the logout.
                SettingActivity.clearUser();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFaild(String url, String error, int requestId) {
        // Balance failures match no case, so the old amounts stay on screen.
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                mSmartRefreshLayout.finishRefresh();
                break;
            case "http://203.0.113.10:81/editProfile/setState":
                // 失败时恢复开关状态
                ivChangeStatus.setChecked(!ivChangeStatus.isChecked());
                break;
            case "http://203.0.113.10:81/voice-room/detail/own":
            case "http://203.0.113.10:81/auth/logout":
                // Both flows showed the loading dialog before sending, so their failures only hide
                // it. A failed logout keeps the user logged in locally.
                loading.dismiss();
                break;
        }
    }

    private void setUserData() {
        mName.setText(userBean.getName());
        mUserId.setText("ID: " + userBean.getId());
        ImageUtils.loadCircleImage(this, userBean.getAvatar(), mIcon);
        // Sex 1 shows the male icon; any other value, including 0, shows the female one.
        boolean male = userBean.getSex() == 1;
        ivUserSex.setImageResource(male ? R.mipmap.item_male : R.mipmap.item_woman);
        // sexTv shows the age, not a sex label.
        sexTv.setText(String.valueOf(userBean.getAge()));
        followTv.setText(String.valueOf(userBean.getFollowCount()));
        fansTv.setText(String.valueOf(userBean.getFansCount()));
        tv_level.setText(String.valueOf(userBean.getLevel()));
        UserBean.LevelStyleBean levelStyle = userBean.getLevelStyle();
        // Without a level style, the tag colour and both icons keep whatever an earlier reply set.
        if (levelStyle != null) {
            // The level colour is applied only when it is non-empty and the tag background is a
            // GradientDrawable. Other backgrounds keep their colour.
            if (!TextUtils.isEmpty(levelStyle.getColor()) && tag_box.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) tag_box.getBackground()).setColor(Color.parseColor(levelStyle.getColor()));
            }
            Glide.with(this).load(levelStyle.getIcon()).into(tag_img);
            Glide.with(this).load(levelStyle.getCharmIcon()).into(iv_charm);
        }
        boolean authenticated = userBean.getAuthenticationFlag() == 1;
        certified_txt.setVisibility(authenticated ? View.VISIBLE : View.GONE);
        mPersonAuthAlready.setVisibility(authenticated ? View.VISIBLE : View.GONE);
        // 主播才有的功能：通话价格、状态、积分、语音招呼、发布视频；非主播显示“成为主播”
        boolean anchor = userBean.getAnchorFlag() == 1;
        int anchorVisibility = anchor ? View.VISIBLE : View.GONE;
        llChangePrice.setVisibility(anchorVisibility);
        llSetStatus.setVisibility(anchorVisibility);
        anchorIntegralLl.setVisibility(anchorVisibility);
        llVoiceSetting.setVisibility(anchorVisibility);
        releaseVideo.setVisibility(anchorVisibility);
        becomeAnchor.setVisibility(anchor ? View.GONE : View.VISIBLE);
        // setChecked does not fire a click, so restoring the status here sends no setState
        // request. Status 1 turns the switch on, which means online.
        ivChangeStatus.setChecked(userBean.getStatus() == 1);
        // 有自己的房间才显示公会房间账单
        boolean hasRoom = userBean.getCreatorRoomId() != null && userBean.getCreatorRoomId() > 0;
        // creatorRoomId is a boxed value; null or 0 both hide the two union-room views.
        ll_union_room.setVisibility(hasRoom ? View.VISIBLE : View.GONE);
        view_union_room.setVisibility(hasRoom ? View.VISIBLE : View.GONE);
    }
}
