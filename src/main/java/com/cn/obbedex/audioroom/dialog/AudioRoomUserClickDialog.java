/*
 * Bottom-anchored dialog shown when a voice-room member is tapped: it shows that member's profile,
 * follow state and spending, and gives the room owner or a manager moderation buttons. One of the
 * newInstance factories packs the arguments; initData reads them, fires several HTTP requests and
 * a NIM member lookup, and every HTTP reply returns through onSuccess, routed by request URL.
 * initView and then initManager decide whether the management bar shows, and later replies hide or
 * show more parts. Actions call the host through OnButtonClickListener or OnTitleClickListener,
 * post EventBus messages, or, for muting, call NIM and then sync the server, with muteFlag shared
 * between the lookup, the confirmation and mutePerson.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.utils.MoneyShowUtil;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.UserDetailActivity;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.audioroom.RoomMemberCache;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.BlackBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.Otherbalancebean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRequestListener so that every httpGetRequest and httpPostRequest reply, whatever
 * its endpoint, arrives in onSuccess or onFaild on this same instance.
 */
public class AudioRoomUserClickDialog extends DialogFragment implements OnRequestListener {


    @BindView(R.id.img_user_avater)
    ImageView imgUserAvater;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    LinearLayout sexRl;
    @BindView(R.id.tv_connect)
    TextView tv_connect;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.iv_send_gift)
    ImageView iv_send_gift;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.iv_me_home)
    ImageView iv_me_home;
    @BindView(R.id.ll_homeowner)
    LinearLayout ll_homeowner;
    @BindView(R.id.llIntroduction)
    LinearLayout llIntroduction;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tagImg)
    ImageView tag_img;
    @BindView(R.id.tagBox)
    LinearLayout tag_box;
    @BindView(R.id.ll_me_home)
    LinearLayout ll_me_home;
    @BindView(R.id.ll_send_gift)
    LinearLayout ll_send_gift;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.ll_top_tool)
    LinearLayout ll_top_tool;
    @BindView(R.id.user_control)
    LinearLayout user_control;
    @BindView(R.id.v_bottom)
    View v_bottom;
    @BindView(R.id.mutedBt)
    TextView mutedBt;
    @BindView(R.id.closeSpeakBt)
    TextView closeSpeakBt;
    @BindView(R.id.downWheatBt)
    TextView downWheatBt;
    @BindView(R.id.kitRoomBt)
    TextView kitRoomBt;
    @BindView(R.id.tv_coins)
    TextView tvCoins;
    @BindView(R.id.rl_coins)
    RelativeLayout rl_coins;
    @BindView(R.id.owner_fee)
    RelativeLayout owner_fee;
    @BindView(R.id.owner_rate)
    RelativeLayout owner_rate;
    @BindView(R.id.iv_real_name)
    ImageView iv_real_name;
    @BindView(R.id.iv_charm)
    ImageView iv_charm;
    @BindView(R.id.iv_into)
    ImageView iv_into;
    @BindView(R.id.ll_report)
    LinearLayout ll_report;
    @BindView(R.id.iv_track)
    ImageView iv_track;
    @BindView(R.id.down_box)
    LinearLayout down_box;
    @BindView(R.id.close_box)
    LinearLayout close_box;

    private Activity activity;
    private Unbinder unbinder;
    /**
     * Account id of the tapped member, read from the "userId" argument; it is compared as a string
     * with User.getAppUserId() to decide whether the tapped member is the current user.
     */
    private String mOtherUid;
    /**
     * Progress dialog created at the end of initData, so mutePerson, which shows it, must only run
     * after onCreateDialog.
     */
    Dialog loading;
    private HttpGetRequest httpGetRequest = new HttpGetRequest();
    private Otherbalancebean blanceBean;
    /**
     * Filled only by the user-detail reply; until it arrives, the report, track and enter-room
     * handlers see null.
     */
    private OtherUserBean.DataBean mOtherUserBean;
    /**
     * True only when the dialog was built by the factory that stores isOwner as true; initView
     * then shows the management bar and initManager returns at once.
     */
    private boolean isOwner;
    /**
     * Whether the tapped member holds a mic seat; it decides whether the leave-mic and lock-mic
     * boxes show. The plain user factory never stores it, so it reads as false there.
     */
    private boolean isInQueue;
    /**
     * Server-side room id used for the HTTP member requests; the NIM chat room is addressed
     * through roomAudioId and BaseAudioRoomFragment2.NETEASE_ROOM_ID.
     */
    private String roomId;
    //是否主播
    boolean isAnchorFlag;

    /**
     * Room the tapped member is currently in, set by the voice-room detail reply that voiceLiveIn
     * triggers; the track button needs it to pass a room id.
     */
    private AudioRoomData audioRoomData;
    //禁麦
    private int audio_status;
    /**
     * Account ids of room managers; initManager matches them as strings against both the tapped
     * member and the current user.
     */
    long[] managerList;
    /**
     * Owner's account id; when it equals the tapped member, initManager leaves the management bar
     * hidden.
     */
    String homeownerId;
    //禁言
    boolean muteFlag;

    /**
     * Mirrors the server's follow state; set by the followed query and by each follow or unfollow
     * reply, and read by the follow icon's click handler to pick the request.
     */
    private boolean isFollowed;
    private HttpPostRequest httpPostRequest = new HttpPostRequest();

    /**
     * The dialog built in onCreateDialog; the action handlers dismiss it directly once the host
     * listener has been called.
     */
    private Dialog dialog;

    //房间id
    private String roomAudioId;

    /**
     * Owner factory: the bundle's "isOwner" entry is always written as true here, whatever the
     * isOwner argument holds, so the resulting dialog shows owner controls for anyone other than
     * the current user.
     */
    public static AudioRoomUserClickDialog newInstance(String otherAccid, int audio_status, boolean isOwner, boolean isInQueue, String roomId, String roomAudioId, boolean isAnchorFlag) {
        AudioRoomUserClickDialog dialogFragment = new AudioRoomUserClickDialog();
        LogUtils.showLogI("测试", "测试  管理:  房主");
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherAccid);
        bundle.putInt("status", audio_status);
        bundle.putBoolean("isOwner", true);
        bundle.putBoolean("isInQueue", isInQueue);
        bundle.putString("roomId", roomId);
        bundle.putString("roomAudioId", roomAudioId);
        bundle.putBoolean("isAnchorFlag", isAnchorFlag);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * 用户
     */
    public static AudioRoomUserClickDialog newInstance(String otherAccid, int audio_status, boolean isInQueue, String roomId, boolean isAnchorFlag) {
        // Plain user factory: no "isInQueue", "roomAudioId", "managerList" or "homeownerId" is
        // stored, so initData reads false or null for them and initManager finds no manager match.
        AudioRoomUserClickDialog dialogFragment = new AudioRoomUserClickDialog();
        LogUtils.showLogI("测试", "测试  管理:  用户");
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherAccid);
        bundle.putInt("status", audio_status);
        bundle.putBoolean("isOwner", false);
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isAnchorFlag", isAnchorFlag);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Manager factory: "isOwner" is stored as false, so manager rights come only from the
     * managerList check in initManager.
     */
    public static AudioRoomUserClickDialog newInstance(String otherAccid, int audio_status, boolean isOwner, boolean isInQueue, String roomId, String roomAudioId, boolean isAnchorFlag, long[] managerList, String homeownerId) {
        LogUtils.showLogI("测试", "测试  管理:  管理员");
        AudioRoomUserClickDialog dialogFragment = new AudioRoomUserClickDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherAccid);
        bundle.putInt("status", audio_status);
        bundle.putBoolean("isOwner", false);
        bundle.putBoolean("isInQueue", isInQueue);
        bundle.putString("roomId", roomId);
        bundle.putString("roomAudioId", roomAudioId);
        bundle.putBoolean("isAnchorFlag", isAnchorFlag);
        bundle.putLongArray("managerList", managerList);
        bundle.putString("homeownerId", homeownerId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * 管理员
     */
    public static AudioRoomUserClickDialog newInstance(String otherAccid, int audio_status, boolean isOwner, String roomId, boolean isAnchorFlag, long[] managerList, String homeownerId, String roomAudioId, boolean isInQueue) {
        // Second manager factory, storing the same keys as the one above with the parameters in a
        // different order.
        LogUtils.showLogI("测试", "测试  管理:  管理员2:" + homeownerId);
        AudioRoomUserClickDialog dialogFragment = new AudioRoomUserClickDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", otherAccid);
        bundle.putInt("status", audio_status);
        bundle.putBoolean("isOwner", false);
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isAnchorFlag", isAnchorFlag);
        bundle.putLongArray("managerList", managerList);
        bundle.putString("homeownerId", homeownerId);
        bundle.putString("roomAudioId", roomAudioId);
        bundle.putBoolean("isInQueue", isInQueue);


        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }


    /**
     * Keeps the host Activity, which onCreateDialog, the image loaders and the detail activities
     * use; the cast assumes the fragment is attached to an Activity context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }


    /**
     * Releases the ButterKnife bindings made in onCreateDialog; after this the bound view fields
     * are null, which is why the NIM callback checks mutedBt and ll_homeowner before touching
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Hands the permission result to AudioRoomUserClickDialogPermissionsDispatcher together with
     * this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AudioRoomUserClickDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Builds the dialog, binds the views and only then calls initData, because initView and
     * initManager set visibility on bound views and the replies write into them.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(activity, R.style.TipDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_audioroom_user);
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog instead of a fragment view, since this DialogFragment supplies
        // its content through onCreateDialog.
        unbinder = ButterKnife.bind(this, dialog);

        // Places the window at the bottom, full width, raised 36dp above the screen edge through
        // lp.y.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.y = DimensionUtil.dip2px(36);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        initData();

        return dialog;
    }


    /**
     * Reads every argument into fields first, because each request and visibility check below
     * depends on them, then launches the requests, applies local visibility rules and creates the
     * loading dialog.
     */
    public void initData() {
        Bundle bundle = getArguments();
        mOtherUid = bundle.getString("userId");
        audio_status = bundle.getInt("status");
        isOwner = bundle.getBoolean("isOwner");
        isInQueue = bundle.getBoolean("isInQueue");
        roomId = bundle.getString("roomId");
        roomAudioId = bundle.getString("roomAudioId");
        isAnchorFlag = bundle.getBoolean("isAnchorFlag");
        managerList = bundle.getLongArray("managerList");
        homeownerId = bundle.getString("homeownerId");

        // User-detail request; its reply fills mOtherUserBean and chains the voiceLiveIn request,
        // so the room lookup always runs after the profile is known.
        Map<String, String> mapUser = ParamUtils.getParamsuserDetail(mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.10:81/user/detail", mapUser, this, 0);

        // Remaining requests run in parallel and their replies may arrive in any order, each
        // handled by its own onSuccess case.
        memberDetail();

        initFollowed();

        initConsumption();

        initView();

        initManager();

        getMemberInformation(mOtherUid, roomId);

        // Created after the requests are sent; no reply handler uses it, only mutePerson.
        loading = LoadingHelper.initDialogForLoading(activity, "加载中...");

    }

    /**
     * 初始化房主 管理员 用户
     */
    private void initView() {
        //管理
        if (isOwner) {
            //用户不是自己，管理权限可显示
            if (!mOtherUid.equals(User.getAppUserId())) {
                // Owner viewing someone else: the management bar shows, and the seat actions
                // depend on whether that member is on the mic.
                ll_homeowner.setVisibility(View.VISIBLE);

                //用户在麦上面时可以下麦和禁麦
                if (isInQueue) {
                    down_box.setVisibility(View.VISIBLE);
                    close_box.setVisibility(View.VISIBLE);
                } else {
                    down_box.setVisibility(View.GONE);
                    close_box.setVisibility(View.GONE);

                }
            } else {
                //用户是自己，管理权限不可显示
                ll_homeowner.setVisibility(View.GONE);
            }

        } else {
            // Non-owners start hidden; initManager may reveal the bar again for managers.
            ll_homeowner.setVisibility(View.GONE);
        }

        //自己不显示操作按钮。
        if (mOtherUid.equals(User.getAppUserId())) {
            // Tapping oneself hides the top tool row.
            ll_top_tool.setVisibility(View.GONE);
        }

        //关注
        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current isFollowed state; the icon and text change
                // only when the success reply arrives, so repeated taps before that send the same
                // request again.
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", mOtherUid);
                if (isFollowed) {
                    //已经关注了 点击是取消

                    httpPostRequest.requestPost("http://203.0.113.10:81/fan/unfollow", map, AudioRoomUserClickDialog.this, 0);
                } else {
                    //没有关注  点击是关注

                    httpPostRequest.requestPost("http://203.0.113.10:81/fan/follow", map, AudioRoomUserClickDialog.this, 0);
                }
            }
        });

        //发私信
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the private-message action to the room screen through EventBus with the
                // tapped account id, then closes.
                EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_SMALL, 0, mOtherUid));
                dismiss();
            }
        });

        //送礼
        iv_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift sending is likewise delegated to the room screen via an EventBus message
                // carrying the tapped account id.
                EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_GIFT, 0, mOtherUid));
                dismiss();
            }
        });
        //举报
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen opens only after the profile has loaded, but the dialog closes
                // either way.
                if (mOtherUserBean != null)
                    UserReportActivity.newInstance(activity, mOtherUserBean.getId());
                dismiss();
            }
        });
        //追踪
        iv_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking needs both a listener and the other member's room from the voice-room
                // detail reply; without them the tap does nothing.
                if (titleClickListener != null && audioRoomData != null) {
                    titleClickListener.onTrackRoom(mOtherUserBean, String.valueOf(audioRoomData.getId()));
                }
            }
        });

        //进入房间
        iv_into.setOnClickListener(v -> {

            // Passes the profile bean, which is null if the user-detail reply has not arrived yet.
            if (titleClickListener != null) {
                titleClickListener.onIntoRoom(mOtherUserBean);
            }

        });

    }

    /**
     * 判断用户是否是管理
     */
    private void initManager() {

        //自己是房主，已在 initView 中处理
        if (isOwner) {
            // Owner visibility was already settled in initView.
            return;
        }

        //点击的用户是房主
        if (!TextUtils.isEmpty(homeownerId) && homeownerId.equals(mOtherUid)) {
            // The owner cannot be moderated by a manager, so the bar stays hidden as initView left
            // it.
            return;
        }


        //判断管理  是否是管理

        boolean isManagerLog = false;

        // Returns early without touching visibility whenever the tapped member is a manager, even
        // if the current user's id matched earlier in the loop.
        if (managerList != null && managerList.length > 0) {
            // Each long in the array is boxed to Long and compared as its decimal string, so "12"
            // matches 12.
            for (Long managerId : managerList) {

                if (!TextUtils.isEmpty(mOtherUid) && mOtherUid.equals(String.valueOf(managerId))) {
                    return;
                } else if (!TextUtils.isEmpty(User.getAppUserId()) && User.getAppUserId().equals(String.valueOf(managerId))) {
                    if (!TextUtils.isEmpty(mOtherUid) && !mOtherUid.equals(User.getAppUserId())) {
                        isManagerLog = true;
                    }

                }

            }

        }

        //自己为管理 显示管理功能
        if (isManagerLog) {
            // Same seat rules as the owner case in initView: leave-mic and lock-mic only for a
            // member on the mic.
            ll_homeowner.setVisibility(View.VISIBLE);

            //操作用户在麦上  显示下麦 禁麦功能
            if (isInQueue) {
                down_box.setVisibility(View.VISIBLE);
                close_box.setVisibility(View.VISIBLE);
            } else {
                down_box.setVisibility(View.GONE);
                close_box.setVisibility(View.GONE);
            }

        } else {
            ll_homeowner.setVisibility(View.GONE);
        }

    }

    /**
     * 判断当前设定的用户是否己关注
     */
    private void initFollowed() {
        // Asks whether the current user follows the tapped member; the reply sets isFollowed and
        // the follow icon.
        Map<String, String> mapFollowed = new HashMap<>();
        mapFollowed.put("userId", mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.10:81/fan/followed", mapFollowed, this, 0);
    }

    /**
     * Queries the tapped member's spending in COIN with CNY as the cash currency; the reply fills
     * tvCoins.
     */
    private void initConsumption() {
        final HashMap<String, String> mapUser = new HashMap<>();
        mapUser.put("currency", "COIN");
        mapUser.put("cashCurrency", "CNY");
        mapUser.put("userId", mOtherUid);
        httpPostRequest.requestPost("http://203.0.113.10:81/account/balance/other", mapUser, this, 0);
    }


    /**
     * Routes each reply by the exact URL string it was requested with, so a URL must match its
     * case label character for character or the reply is ignored.
     */
    @Override
    public void onSuccess(String url, String data, int behavior) {
        switch (url) {
            //获取用户的详情
            case "http://203.0.113.10:81/user/detail":
                // The lock-mic label follows the passed audio_status: 0 shows the lock text, 1 the
                // unlock text, and any other value leaves the layout default.
                switch (audio_status) {
                    case 0:
                        closeSpeakBt.setText("禁麦");
                        break;
                    case 1:
                        closeSpeakBt.setText("解麦");
                        break;
                }
                //用户的信息
                mOtherUserBean = JsonObjectUtils.parseJsonToBean(data, OtherUserBean.class).getData();

                // Chained here rather than in initData because the room reply reads
                // mOtherUserBean.getInRoomFlag().
                voiceLiveIn(mOtherUserBean.getId());

                // The current user's own card hides the bottom control row; anyone else gets
                // messaging, home, follow and gift buttons.
                if (mOtherUserBean.getId().equals(User.getAppUserId() + "")) {
                    user_control.setVisibility(View.GONE);
                    v_bottom.setVisibility(View.GONE);
                } else {
                    v_bottom.setVisibility(View.VISIBLE);
                    user_control.setVisibility(View.VISIBLE);
                    ll_message.setVisibility(View.VISIBLE);
                    ll_me_home.setVisibility(View.VISIBLE);
                    ll_follow.setVisibility(View.VISIBLE);
                    ll_send_gift.setVisibility(View.VISIBLE);
                }

                //是否主播
                if (mOtherUserBean.getAnchorFlag().equals("1")) {
                    //主播
                    rl_coins.setVisibility(View.GONE);
                    // Members whose anchor flag is the string "1" show fee and rate rows instead
                    // of the coin total.
                    owner_fee.setVisibility(View.VISIBLE);
                    owner_rate.setVisibility(View.VISIBLE);

                } else {
                    //非主播
                    rl_coins.setVisibility(View.VISIBLE);
                    owner_fee.setVisibility(View.GONE);
                    owner_rate.setVisibility(View.GONE);
                }

                // The real-name badge shows only for an authentication flag of exactly 1.
                if (mOtherUserBean.getAuthenticationFlag() == 1) {
                    //已实名认证
                    iv_real_name.setVisibility(View.VISIBLE);
                } else {
                    iv_real_name.setVisibility(View.GONE);
                }

                // The charm icon, level color and level icon all come from getLevelStyle().
                ImageUtils.loadImage3(activity, mOtherUserBean.getLevelStyle().getCharmIcon(), iv_charm);


                tvUserName.setText(mOtherUserBean.getName());
                ImageUtils.loadCircleImage(activity, mOtherUserBean.getAvatar(), imgUserAvater);
                tvId.setText("ID：" + mOtherUserBean.getId());
                tv_level.setText(mOtherUserBean.getLevel() + "");
                //设置背景色
                GradientDrawable myGrad = (GradientDrawable) tag_box.getBackground();
                // Recolors the existing GradientDrawable background of the level tag in place;
                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on other forms.
                myGrad.setColor(Color.parseColor(mOtherUserBean.getLevelStyle().getColor()));

                //设置图片
                Glide.with(activity).load(mOtherUserBean.getLevelStyle().getIcon()).into(tag_img);

                // Sex "1" shows the male icon; every other value, including null, shows the female
                // one.
                if (TextUtils.equals("1", mOtherUserBean.getSex())) {
                    sex.setBackgroundResource(R.mipmap.item_male);
                } else {
                    sex.setBackgroundResource(R.mipmap.item_woman);
                }
                // An empty signature leaves whatever text the layout already holds.
                if (!TextUtils.isEmpty(mOtherUserBean.getSignature())) {
                    tvIntroduction.setText(mOtherUserBean.getSignature());
                }

                // Fee and connection rate are shown as given in the reply, without formatting.
                tv_fee.setText(mOtherUserBean.getPrice());
                tv_connect.setText(mOtherUserBean.getConnectedPercent());
                break;
            //查询用户是否被关注
            case "http://203.0.113.10:81/fan/followed":

                // Sets isFollowed from the followed query and draws the matching icon and label.
                isFollowed = JsonObjectUtils.parseJsonToBean(data, FollowedAndLikedBean.class).getData();
                if (isFollowed) {
                    iv_follow.setBackground(activity.getDrawable(R.mipmap.ic_user_flow));
                    tv_follow.setText("已关注");
                } else {
                    iv_follow.setBackground(activity.getDrawable(R.mipmap.ic_user_no_flow));
                    tv_follow.setText("关注");
                }

                break;
            //禁麦 禁言
            case "http://203.0.113.10:81/voice-room/member/set":
                break;
            //查询用户当前房间的消费
            case "http://203.0.113.10:81/account/balance/other":
                // The balance reply's getSumOutcome is formatted by MoneyShowUtil.moneyNum for the
                // coin row.
                blanceBean = JsonObjectUtils.parseJsonToBean(data, Otherbalancebean.class);

                // Appending "" turns the number into a string before formatting.
                tvCoins.setText(MoneyShowUtil.moneyNum(blanceBean.getData().getSumOutcome() + ""));
                break;
            //取消关注
            case "http://203.0.113.10:81/fan/unfollow":
            //关注
            case "http://203.0.113.10:81/fan/follow":
                //请求成功，更新关注状态
                isFollowed = "http://203.0.113.10:81/fan/follow".equals(url);
                // The new state is derived from which endpoint answered: a follow reply means
                // followed, an unfollow reply means not followed; the result is then broadcast as
                // "true" or "false" so the room screen can refresh.
                if (isFollowed) {
                    iv_follow.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_flow));
                    tv_follow.setText("已关注");
                    ToastUtils.show("已关注");
                } else {
                    iv_follow.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_no_flow));
                    tv_follow.setText("关注");
                    ToastUtils.show("取消关注");
                }
                //通知直播房间调用刷新
                EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_FOLLOW, 0, "" + isFollowed));
                break;
            //获取指定用户的麦位和直播状态
            case "http://203.0.113.10:81/voice-room/detail/user":
                // Gson needs the TypeToken to keep the generic AudioRoomData type inside
                // BaseObjectBean.
                audioRoomData = ((BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(data, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType())).getData();
                // This local roomId shadows the field for the rest of the switch block; it is the
                // tapped member's room, not this dialog's room.
                String roomId = String.valueOf(audioRoomData.getId());
                //如果其他用户在房间中，且不是已在房间。则显示追踪按钮。
                if ("1".equals(mOtherUserBean.getInRoomFlag()) && !roomId.equals(AudioService.getInstance().getRoomId())) {
                    // Example: the member's in-room flag is "1", their room is 42 and AudioService
                    // is in room 17, so tracking shows; in room 17 it stays hidden.
                    iv_track.setVisibility(View.VISIBLE);
                } else {
                    iv_track.setVisibility(View.GONE);
                }

                break;
            //查询用户在房间中禁言情况
            case "http://203.0.113.10:81/voice-room/member/detail":
                ((BaseObjectBean<BlackBean>) JsonObjectUtils.parseJsonToBean(data, new TypeToken<BaseObjectBean<BlackBean>>() {
                }.getType())).getData();
                break;
        }
    }

    //其他用户Data
    public interface OnTitleClickListener {
        /**
         * Receives the tapped member's profile and the id of the room they are in, taken from
         * audioRoomData.
         */
        void onTrackRoom(OtherUserBean.DataBean otherUserBean, String roomId);

        /**
         * 进入房间
         */
        void onIntoRoom(OtherUserBean.DataBean otherUserBean);
    }

    /**
     * Failed requests leave the dialog as it was, with no message and no retry.
     */
    @Override
    public void onFaild(String url, String data, int behavior) {

    }


    /**
     * Host callbacks for the owner and manager seat actions; the dialog only reports the tap and
     * leaves the seat or room changes to the host.
     */
    public interface OnButtonClickListener {
        void onMuteMic();

        void onLockMic();

        void onInvitation();
        void onKitroom();
    }

    /**
     * When no button listener is set, the lock-mic, leave-mic and kick taps do nothing and the
     * dialog stays open.
     */
    private OnButtonClickListener mListener;
    private OnTitleClickListener titleClickListener;

    /**
     * Must be set before the user taps a management button, usually right after newInstance.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Needed for the track and enter-room buttons.
     */
    public void setOnTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * ButterKnife wires these view ids to onClick when the dialog is bound.
     */
    @OnClick({
            R.id.fl_muted,
            R.id.close_box,
            R.id.downWheatBt,
            R.id.down_box,
            R.id.img_user_avater,
            R.id.iv_me_home,
            R.id.fl_kit_room
    })
    public void onClick(View v) {
        // Avatar and home button share a case: both open a profile and close the dialog.
        switch (v.getId()) {

            //个人页面
            case R.id.img_user_avater:
            case R.id.iv_me_home:

                // Chooses the anchor profile or the ordinary user profile from the isAnchorFlag
                // argument, not from the anchor flag in the fetched profile.
                if (isAnchorFlag) {
                    AnchorDetailActivity.actionStart(getActivity(), mOtherUid);
                } else {
                    UserDetailActivity.actionStart(activity, mOtherUid, false);
                }

                dismiss();

                break;

            //禁麦
            case R.id.close_box:
                if (mListener != null) {

                    // Flips the label from audio_status before telling the host: 0 becomes the
                    // unlock text, 1 the lock text.
                    switch (audio_status) {
                        case 0:
                            closeSpeakBt.setText("解麦");
                            break;

                        case 1:
                            closeSpeakBt.setText("禁麦");
                            break;
                    }
                    // The host performs the lock or unlock; the dialog closes right after.
                    mListener.onLockMic();
                    dialog.dismiss();
                }
                break;
            //下麦
            case R.id.down_box:
                // Leaving the mic is reported through onInvitation.
                if (mListener != null) {
                    mListener.onInvitation();
                    dialog.dismiss();
                }
                break;
            //禁言
            case R.id.fl_muted:
                // muteFlag true means the member can currently speak, so the confirmation asks to
                // mute; false asks to lift the mute. Both confirmations call mutePerson, which
                // reads muteFlag to choose.
                if (muteFlag) {
                    TipDialog tip = TipDialog.newInstance();
                    tip.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onCancel() {
                            tip.dismiss();
                        }

                        @Override
                        public void onSure() {
                            // The confirmation dialog is not dismissed here; mutePerson closes
                            // this dialog on success.
                            mutePerson(mOtherUid);
                        }
                    });
                    tip.setContent("您确定禁止此用户聊天吗？");
                    tip.show(getFragmentManager(), "二次确认");
                } else {
                    TipDialog tip = TipDialog.newInstance();
                    tip.setClickListener(new TipDialog.OnTipClickListener() {
                        @Override
                        public void onCancel() {
                            tip.dismiss();
                        }

                        @Override
                        public void onSure() {
                            mutePerson(mOtherUid);
                        }
                    });
                    tip.setContent("您确定解除禁止此用户聊天吗？");
                    tip.show(getFragmentManager(), "二次确认");
                }
                break;
            //踢出房间
            case R.id.fl_kit_room:
                // Kicking is delegated to the host, then the dialog closes.
                if (mListener != null) {
                    mListener.onKitroom();
                    dialog.dismiss();
                }
                break;
        }
    }


    /**
     * Mutes or unmutes a chat-room member through NIM, then records the change on the server and
     * flips muteFlag so the button label matches the new state.
     */
    public void mutePerson(final String account) {
        loading.show();
        int mType;
        long finalTime = 0;
        // Example: muteFlag true gives a 180-second duration and server type 1; false gives
        // duration 0 and type 2.
        if (muteFlag) {
            //3分钟
            long time = 180;
            finalTime = time;
            mType = 1;
        } else {
            mType = 2;
        }

        // roomAudioId addresses the NIM chat room; the later server call uses roomId.
        MemberOption currentOption = new MemberOption(roomAudioId, account);
        //muteFlag 为 true 时禁言，为 false 时解除禁言
        long temporaryMuteDuration = finalTime;

        int finalmType = mType;
        long finalTime1 = finalTime;
        // The NIM call always passes true as the notify flag; the mute or unmute is chosen by the
        // duration computed above.
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, temporaryMuteDuration, currentOption).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                // Server sync and UI changes happen only after NIM confirms, so a NIM failure
                // leaves both the server and muteFlag unchanged.
                LogUtils.showLogI("测试", "测试  禁言成功 mOtherUid:" + mOtherUid);
                //同步到服务端
                roomMemberset(roomId, finalmType, account);

                if (muteFlag) {
                    mutedBt.setText("解禁");
                } else {
                    mutedBt.setText("禁言");
                }
                // Flipped after the label is set from the old value: a mute sets the unmute label
                // and muteFlag false.
                muteFlag = !muteFlag;

                // Only a mute (duration above 0) posts the public-screen notice with the member's
                // displayed name.
                if (finalTime1 > 0) {
                    //在公屏显示  房间有人被禁言。主题和消息
                    EventBus.getDefault().post(new MessageEvent(EventConstants.AUDIO_ROOM_MUTE_NOTIFICATION, 0, tvUserName.getText().toString()));
                }

                // Both dialogs close on success; on failure only the loading dialog closes and a
                // toast asks to retry.
                loading.dismiss();

                dialog.dismiss();

            }

            @Override
            public void onFailed(int code) {
                LogUtils.showLogI("测试", "测试  禁言失败 markChatRoomTempMute:" + code);
                loading.dismiss();

                ToastUtils.show("操作失败。请再试一次.");
            }

            @Override
            public void onException(Throwable exception) {
                loading.dismiss();
                ToastUtils.show("操作失败。请再试一次.");
            }
        });
    }


    /**
     * 获取指定用户所在的房间信息
     *
     * @param userId 用户id
     */
    private void voiceLiveIn(String userId) {
        // Fetches which room the member is in; the reply sets audioRoomData and the track button's
        // visibility.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        httpGetRequest.requestGet("http://203.0.113.10:81/voice-room/detail/user", map, this, 0);
    }


    //查询当前用户在当前房间禁言情况
    private void memberDetail() {
        // Without a room id or account there is nothing to query.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(mOtherUid)) {
            return;
        }

        HashMap<String, String> paramsVoiceLive = new HashMap<>();
        paramsVoiceLive.put("roomId", roomId);
        paramsVoiceLive.put("userId", mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.10:81/voice-room/member/detail", paramsVoiceLive, this, 0);

    }

    //禁麦 禁言
    /**
     * @param roomId     房间id
     * @param memberType 操作类型
     * @param account    对方用户id
     */
    public void roomMemberset(String roomId, int memberType, String account) {
        // Reports a mute change to the server; memberType is also passed as the behavior tag, so
        // the reply handler could tell type 1 from type 2.
        httpPostRequest.requestPost("http://203.0.113.10:81/voice-room/member/set", HttpParam.voiceRoomMemberSet(roomId, String.valueOf(memberType), account, User.getAppUserId()), this, memberType);
    }

    /**
     * 排麦
     *
     * @param operateType 操作类型
     * @param queueInfo   麦序数据
     */
    private void queueUp(int index, String operateType, QueueInfo queueInfo) {
        // The values are strings except member, which may be a queue member object or null, which
        // is why requestPost2 takes an Object map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index + "");
        map.put("roomId", roomId);
        map.put("operateType", operateType);
        map.put("member", queueInfo != null ? queueInfo.getQueueMember() : null);

        // Example: no queueInfo gives status "2" and reason "0"; a queueInfo whose status is 4
        // gives status "1" and reason "7"; any other status gives "1" and "0".
        String status = "2";
        String reason = "0";
        if (queueInfo != null) {
            status = "1";

            if (queueInfo.getStatus() == 4) {
                reason = "7";
            } else {
                reason = "0";
            }
        }
        map.put("status", status);
        map.put("reason", reason);

        // operateType doubles as the behavior tag, so it must be a decimal integer or
        // Integer.parseInt throws NumberFormatException.
        httpPostRequest.requestPost2("http://203.0.113.10:81/voice-room/mic/operate", map, this, Integer.parseInt(operateType));
    }


    /**
     * 点对点单聊
     */
    protected void startTalk() {

        // Opens a one-to-one NIM session only when the account is known.
        if (!TextUtils.isEmpty(mOtherUid)) {

            SessionHelper.startP2PSession(activity, mOtherUid);
        }

    }

    /**
     * 网易云信拉取成员属性
     */
    private void getMemberInformation(String otherAccount, String roomId) {

        // Skips the lookup when NETEASE_ROOM_ID still holds -1 or when no account was given.
        if (BaseAudioRoomFragment2.NETEASE_ROOM_ID == -1 || TextUtils.isEmpty(otherAccount)) {
            return;
        }

        //拉取成员属性
        RoomMemberCache.getInstance().fetchMember(String.valueOf(BaseAudioRoomFragment2.NETEASE_ROOM_ID), otherAccount, new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> param) {


                // The callback may arrive after onDestroy has unbound the views, so it checks for
                // null and posts to mutedBt to run on the UI thread.
                if (mutedBt != null) {

                    mutedBt.post(() -> {

                // Only the first returned member is read.
                if (param != null && param.size() > 0) {
                    ChatRoomMember chatRoomMember = param.get(0);

                    // A temp-muted member sets muteFlag false and shows the unmute label; any
                    // other member sets muteFlag true and shows the mute label.
                    if (chatRoomMember != null && chatRoomMember.isTempMuted()) {
                        muteFlag = false;
                        if (mutedBt != null) {
                            mutedBt.setText("解禁");
                        }
                    } else {
                        muteFlag = true;
                        if (mutedBt != null) {
                            mutedBt.setText("禁言");
                        }
                    }
                } else {
                    // When NIM returns no member, the management bar is hidden, since there is no
                    // chat-room member to moderate.
                    if (ll_homeowner != null) {
                        ll_homeowner.setVisibility(View.GONE);
                    }
                }

                    });
                }

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

}
