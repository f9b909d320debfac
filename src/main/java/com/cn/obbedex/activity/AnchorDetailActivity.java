/*
 * Shows a user's profile page for the uid passed in the launching intent. It loads the profile
 * details, follow state, gift wall and a paged video list through the inherited getHttp/postHttp
 * helpers. Every response comes back to onSuccess or onFaild, which pick a branch by comparing the
 * request URL string. Two tab layouts with the same two tabs switch between the profile panel and
 * the video list. A scroll listener restyles the header and triggers load-more. EventBus events
 * and onResume re-run the same requests, so the screen is rebuilt from server data rather than
 * kept in sync locally.
 */
package com.cn.obbedex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.adapter.AuthDetailVideoAdapter;
import com.cn.obbedex.adapter.recycler.other.UserGiftWallAdapter;
import com.cn.obbedex.adapter.recycler.user.PhotoAlbumAdapter;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.CreateRoomBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.PresentsWall;
import com.cn.obbedex.bean.ProductBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.BalanceTipDialog;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.AnimationUtil;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.RudenessScreenHelper;
import com.cn.obbedex.utils.StatusBarUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.ObservableScrollView;
import com.cn.obbedex.view.text.MarqueTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AnchorDetailActivity extends BaseHttpActivity {
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.main_viewpager)
    Banner mainViewpager;
    @BindView(R.id.auth_back)
    ImageView authBack;
    @BindView(R.id.more_menu)
    ImageView moreMenu;
    @BindView(R.id.bt_floww)
    TextView btFloww;
    @BindView(R.id.bt_sendmessage)
    TextView btSendmessage;
    @BindView(R.id.tv_no_data)
    TextView emptyData;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;

    @BindView(R.id.tv_follNum)
    TextView tvFollNum;

    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.tag_emptytag)
    TextView emptyTag;
    @BindView(R.id.tag1_tv)
    TextView tag;
    @BindView(R.id.tag2_tv)
    TextView tag2;

    @BindView(R.id.tag3_tv)
    TextView tag3;

    @BindView(R.id.call_completing_rate)
    TextView callCompletingRate;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.design)
    TextView design;
    @BindView(R.id.tv_height)
    TextView height;
    @BindView(R.id.tv_age)
    TextView age;
    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.sl_info)
    ObservableScrollView slInfo;
    @BindView(R.id.call_bt)
    LinearLayout callBt;
    @BindView(R.id.parent_call)
    LinearLayout parentCall;
    @BindView(R.id.edit_info)
    ImageView editInfo;
    @BindView(R.id.ll_parent_title)
    LinearLayout llParentTitle;
    @BindView(R.id.ed_profile_bt)
    TextView edProfileBt;
    @BindView(R.id.tab_layout2)
    XTabLayout tabLayout2;
    @BindView(R.id.view_fake_top)
    LinearLayout viewFakeTop;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.ll_fake_tab)
    LinearLayout llFakeTab;
    @BindView(R.id.rv_photo_album)
    RecyclerView rv_photo_album;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_fans)
    TextView fans;
    @BindView(R.id.f_tv)
    TextView follow;
    @BindView(R.id.video_ll)
    LinearLayout videoLl;
    @BindView(R.id.video_num)
    TextView videoNum;
    @BindView(R.id.my_video_recycler)
    RecyclerView mVideoRecycler;
    @BindView(R.id.auth_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.v_foot_view)
    LinearLayout mFootView;
    @BindView(R.id.stars)
    ImageView llStars;
    @BindView(R.id.ll_video_chat_intro)
    LinearLayout llVideChatInfo;

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_charm)
    ImageView iv_charm;

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tag_box)
    LinearLayout tag_box;
    @BindView(R.id.tag_img)
    ImageView tag_img;

    @BindView(R.id.mlll)
    LinearLayout llParent;

    @BindView(R.id.ll_follow_into)
    LinearLayout ll_follow_into;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.live_ani)
    ImageView live_ani;

    @BindView(R.id.iv_real_name)
    ImageView iv_real_name;

    @BindView(R.id.tv_in_the_room)
    MarqueTextView tv_in_the_room;
    @BindView(R.id.rv_gift_wall)
    RecyclerView rv_gift_wall;

    @BindView(R.id.tv_gift_wall_title)
    TextView tv_gift_wall_title;

    /**
     * Created once in initRecyclerView and handed to giftWallAdapter, so responses must clear and
     * refill this same list instead of replacing it, or the adapter would keep showing the old
     * one.
     */
    List<PresentsWall> wallList;
    /**
     * True when the viewed uid equals the logged-in user's id; set in initData and used by the
     * edit/report button branch.
     */
    boolean isMain;
    UserGiftWallAdapter giftWallAdapter;

    private AuthDetailVideoAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it only ever receives products whose type is 1.
     */
    private ArrayList<ProductBean> mVideoList = new ArrayList<>();
    private String mOtherUid;
    /**
     * Null until the user detail response arrives; click handlers and startVideo check it, and the
     * room strip and banner read it.
     */
    private OtherUserBean.DataBean mOtherUserBean;
    private OtherUserBean.DataBean UserBean;

    PhotoAlbumAdapter photoAlbumAdapter;
    /**
     * Shared with photoAlbumAdapter and refilled in place from the profile's photo list.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Chooses whether the follow button posts to the follow or the unfollow URL; updated from the
     * followed query and from each follow/unfollow success.
     */
    private boolean isFollowed;

    private Handler mHandler;
    private Timer mTimer;
    private TimerTask mTimerTask;

    private Handler mHandler2;
    private Timer mTimer2;
    private TimerTask mTimerTask2;

    /**
     * Total video count reported by the server. Comparing it with mVideoList.size() decides
     * whether a page response replaces or appends, whether load-more may fire, and whether the
     * end-of-list footer shows. onResume resets it to 0 to force a fresh first page.
     */
    private int videoAll;

    /**
     * The uid extra is required: initData calls equals on it, so starting the screen without it
     * throws a NullPointerException.
     */
    public static void actionStart(Context context, String uid) {
        Intent intent = new Intent(context, AnchorDetailActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Sets up the gift wall and photo album lists before any data arrives, so the response
     * handlers can always refill their adapters.
     */
    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initPhotoAlbumRecyclerView();

        setAvatarAnimation(iv_avatar);
    }

    @Override
    protected void initData(Bundle bundle) {
        mOtherUid = getIntent().getStringExtra("uid");
        // Compares the viewed uid to the app user's id once; later checks in inituserdetail and
        // initProducts repeat the comparison with TextUtils.equals instead of using this flag.
        isMain = mOtherUid.equals(User.getAppUserId());

        StatusBarUtil.immersive(this);
        // Grows the title area by the status bar height so content stays clear of the immersive
        // status bar; for example a 63px status bar plus 87dp at density 3 (261px) gives 324px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llParentTitle.getLayoutParams();
        params.height = (int) (StatusBarUtil.getStatusBarHeight(this) + RudenessScreenHelper.dp2px(this, 87));
        llParentTitle.setLayoutParams(params);

        // Both tab layouts get identical tabs in the same order, because the listeners in
        // initEvent mirror selection between them by index (0 = profile panel, 1 = videos).
        tabLayout.addTab(tabLayout.newTab().setText("个人资料"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));

        tabLayout2.addTab(tabLayout2.newTab().setText("个人资料"));
        tabLayout2.addTab(tabLayout2.newTab().setText("视频"));

        slInfo.setSmoothScrollingEnabled(true);
        mAdapter = new AuthDetailVideoAdapter(R.layout.item_video, mVideoList);
        // Two-column grid. Nested scrolling is off so the outer ObservableScrollView does all
        // scrolling, and its listener is what detects the bottom and requests more pages.
        mVideoRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mVideoRecycler.setAdapter(mAdapter);
        mVideoRecycler.setNestedScrollingEnabled(false);
        videoNum.setText("所有视频 (" + mVideoList.size() + ")");

        // The empty view is only shown by the adapter while mVideoList has no items.
        View emptyViewM = View.inflate(this, R.layout.empty_recycler_small, null);
        ImageView iv = emptyViewM.findViewById(R.id.empty_view);
        iv.setImageResource(R.mipmap.icon_no_video);
        TextView tv = emptyViewM.findViewById(R.id.tvempty_info);
        tv.setText("没有数据");
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(emptyViewM);

        // The profile is always requested, but the follow state is only queried for a logged-in
        // user; otherwise the follow button keeps its layout default until the user logs in and
        // taps it.
        initAuthDetail();
        if (isLogin()) {
            initFollowed();
        }

        // On one's own page the edit button shows; on someone else's page the edit icon is
        // replaced by the more image and the button opens the report screen instead (see
        // onViewClicked).
        if (isMain) {
            edProfileBt.setVisibility(View.VISIBLE);
        } else {
            edProfileBt.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.user_more).into(editInfo);
        }

        // Tapping the "in room" strip asks the server for the voice room of this user. The handler
        // reads mOtherUserBean, which the user detail response sets before it makes this strip
        // visible.
        ll_follow_into.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpGetRequest httpGetRequest = new HttpGetRequest();
                Map<String, String> map = new HashMap<>();
                map.put("userId", mOtherUserBean.getId() + "");
                httpGetRequest.requestGet("http://203.0.113.1:81/voice-room/detail/user", map, new OnRequestListener() {
                    @Override
                    public void onSuccess(String url, String data, int requestCode) {
                        // 关闭聊天房
                        if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)) {
                            ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                        }
                        // 关闭直播 实时消费房
                        if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)) {
                            ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                        }
                        // The room id comes from the response when it carries a room with a
                        // non-zero id. Otherwise it falls back to the roomId stored on the
                        // profile. Either way the owner goes straight into their live room, and
                        // anyone else goes through BlackRoomQuery.queryUserInBlack first.
                        BaseObjectBean<AudioRoomData> finalBulletinBean = JsonObjectUtils.parseJsonToBean(data, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                        }.getType());
                        if (finalBulletinBean.getData() == null || finalBulletinBean.getData().getId() == 0) {
                            if (User.getAppUserId().equals(mOtherUserBean.getId() + "")) {
                                Nav.startAudioLiveActivity(AnchorDetailActivity.this, mOtherUserBean.getRoomId() + "");
                            } else {
                                BlackRoomQuery.queryUserInBlack(AnchorDetailActivity.this,mOtherUserBean.getRoomId()+"");
                            }
                        } else {
                            AudioRoomData audioRoomData = finalBulletinBean.getData();
                            if (User.getAppUserId().equals(mOtherUserBean.getId() + "")) {
                                Nav.startAudioLiveActivity(AnchorDetailActivity.this, audioRoomData.getId() + "");
                            } else {
                                BlackRoomQuery.queryUserInBlack(AnchorDetailActivity.this,audioRoomData.getId()+"");
                            }
                        }
                    }

                    @Override
                    public void onFaild(String url, String data, int requestCode) {

                    }
                }, 0);
            }
        });

        // The gift wall is loaded only once, here; unlike the profile and videos it is not
        // refreshed in onResume or by events.
        getData();
    }

    private void getData() {
        getPresentsWall();
    }

    /**
     * Each case label must match exactly the URL string passed to getHttp/postHttp; any response
     * with an unlisted URL is silently ignored.
     */
    @Override
    public void onSuccess(String url, String data, int requestCode) {
        switch (url) {
            case "http://203.0.113.1:81/message/video-call/check":
                if (loading.isShowing())
                    loading.dismiss();
                // A successful call check hides the loading dialog and then starts the video call
                // behind the camera permission check.
                AnchorDetailActivityPermissionsDispatcher.startVideoWithCheck(this);
                break;
            // Own and public video pages share one handler since both return the same CommonList
            // shape.
            case "http://203.0.113.1:81/product/page/own":
            case "http://203.0.113.1:81/product/page":
                // This is the first-page branch: it runs when nothing is loaded yet or everything
                // reported is already loaded. After onResume, videoAll is 0, so 0 <= size always
                // takes this branch and replaces the list. With videoAll 25 and 10 items loaded,
                // the next response goes to the append branch instead.
                if (videoAll <= mVideoList.size() || mVideoList.size() <= 0) {
                    mVideoList.clear();
                    CommonList list = parseJsonToBean(data, CommonList.class);
                    List<ProductBean> newList = JsonUtils.listFromJson(JsonUtils.toJson(list.getData().getRows()), ProductBean.class);
                    if (newList.size() > 0) {
                        for (int i = 0; i < newList.size(); i++) {
                            // Only type 1 products are kept, matching the "type" parameter sent by
                            // initProducts.
                            if (newList.get(i).getType() == 1) {
                                mVideoList.add(newList.get(i));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    videoAll = list.getData().getTotalCount();
                    videoNum.setText("All videos (" + list.getData().getTotalCount() + ")");
                } else {
                    // Stops the load-more spinner started by autoLoadmore in the scroll listener.
                    smartRefreshLayout.finishLoadmore();
                    // Builds the merged list separately, then copies it into mVideoList and hands
                    // it to setNewData, so mVideoList and the adapter agree on content.
                    ArrayList<ProductBean> news = new ArrayList<>();
                    news.addAll(mVideoList);
                    CommonList list = parseJsonToBean(data, CommonList.class);
                    List<ProductBean> newList = JsonUtils.listFromJson(JsonUtils.toJson(list.getData().getRows()), ProductBean.class);
                    if (newList.size() > 0) {
                        for (int i = 0; i < newList.size(); i++) {
                            if (newList.get(i).getType() == 1) {
                                news.add(newList.get(i));
                            }
                        }
                    }
                    videoAll = list.getData().getTotalCount();
                    mVideoList.clear();
                    mVideoList.addAll(news);
                    videoNum.setText("All videos (" + list.getData().getTotalCount() + ")");
                    mAdapter.setNewData(news);
                    // Once the loaded count reaches the server total, e.g. 25 of 25, the
                    // end-of-list footer appears.
                    if (videoAll == news.size())
                        mFootView.setVisibility(View.VISIBLE);
                }
                break;
            case "http://203.0.113.1:81/fan/follow":
            case "http://203.0.113.1:81/fan/unfollow":
                // The new follow state is taken from which URL succeeded: the follow URL sets it
                // true and the unfollow URL sets it false. The button text and background are then
                // switched to offer the opposite action.
                isFollowed = "http://203.0.113.1:81/fan/follow".equals(url);
                if (!isFollowed) {
                    ToastUtils.show("取消关注");

                    btFloww.setText("关注");
                    btFloww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);

                } else {
                    ToastUtils.show("已关注");
                    btFloww.setText("取消关注");
                    btFloww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                }
                break;
            case "http://203.0.113.1:81/fan/followed":
                FollowedAndLikedBean bean = parseJsonToBean(data, FollowedAndLikedBean.class);
                // The followed query returns a boolean that sets the initial button state in the
                // same way as a follow/unfollow success.
                isFollowed = bean.getData();
                if (!isFollowed) {
                    btFloww.setText("关注");
                    btFloww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);

                } else {
                    btFloww.setText("取消关注");
                    btFloww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                }
                break;

            case "http://203.0.113.1:81/user/detail":
                OtherUserBean otherUserBean = parseJsonToBean(data, OtherUserBean.class);
                // Everything below dereferences mOtherUserBean, its status and its level style
                // without null checks, so the response must carry them.
                mOtherUserBean = otherUserBean.getData();
                int status = mOtherUserBean.getStatus().getOnline();

                // The room strip shows only when the in-room flag is "1" and the profile is not
                // the viewer's own; it then shows the room avatar and room name.
                if ("1".equals(mOtherUserBean.getInRoomFlag()) && !TextUtils.equals(mOtherUserBean.getId(), User.getAppUserId())) {
                    ll_follow_into.setVisibility(View.VISIBLE);
                    // 用户在房间中
                    ImageUtils.loadCircleImage(this, mOtherUserBean.getCreateAvatar(), iv_avatar);

                    tv_in_the_room.setText(mOtherUserBean.getVoiceRoomName());
                } else {
                    ll_follow_into.setVisibility(View.GONE);
                }

                if (mOtherUserBean.getAuthenticationFlag() == 1) {
                    iv_real_name.setVisibility(View.VISIBLE);
                } else {
                    iv_real_name.setVisibility(View.GONE);
                }

                tv_level.setText(mOtherUserBean.getLevel() + "");
                // Recolours the level badge in place: the tag_box background must be a
                // GradientDrawable for this cast, and Color.parseColor throws
                // IllegalArgumentException on a colour string it cannot parse.
                GradientDrawable red = (GradientDrawable) tag_box.getBackground();//获取控件背景色
                red.setColor(Color.parseColor(mOtherUserBean.getLevelStyle().getColor()));//修改颜色
                Glide.with(this).load(mOtherUserBean.getLevelStyle().getIcon()).into(tag_img);

                inituserdetail();
                break;
            // The wall list is refilled in place so giftWallAdapter sees it; the section title is
            // hidden while the wall is empty.
            case "http://203.0.113.1:81/user/getPresentsWall":
                CommonList commonList = parseJsonToBean(data, CommonList.class);
                List<PresentsWall> list1 = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), PresentsWall.class);
                wallList.clear();
                wallList.addAll(list1);
                if (wallList.size() == 0) {
                    tv_gift_wall_title.setVisibility(View.GONE);
                } else {
                    tv_gift_wall_title.setVisibility(View.VISIBLE);
                }
                giftWallAdapter.notifyDataSetChanged();
                break;

            case "http://203.0.113.1:81/message/room/create":
                CreateRoomBean createRoomBean = parseJsonToBean(data, CreateRoomBean.class);
                createRoomBean.getData().getRoomId();
                break;
        }
    }

    private void initPhotoAlbumRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_photo_album.setLayoutManager(linearLayoutManager);
        // Horizontal strip of profile photos; tapping one opens ImageDetailActivity with that
        // picture's URL.
        photoAlbumAdapter = new PhotoAlbumAdapter(this, photoList, (position, pictureUrl) -> ImageDetailActivity.newInstance(this, pictureUrl));
        rv_photo_album.setAdapter(photoAlbumAdapter);
    }

    /**
     * Binds every profile field from mOtherUserBean, so it must only run after the user detail
     * response has set it.
     */
    private void inituserdetail() {
        ImageUtils.loadImage3(this, mOtherUserBean.getLevelStyle().getCharmIcon(), iv_charm);

        // Refilled in place because photoAlbumAdapter holds this same list.
        if (null != photoList && null != photoAlbumAdapter) {
            photoList.clear();
            photoList.addAll(mOtherUserBean.getPhotos());
            photoAlbumAdapter.notifyDataSetChanged();
        }

        initBanner();
        tvUserName.setText(mOtherUserBean.getName());
        tvTitle.setText(mOtherUserBean.getName());
        tvUserId.setText("ID: " + mOtherUserBean.getId());
        // A sex value of "1" shows the male icon; any other value, including null, shows the woman
        // icon.
        if (TextUtils.equals("1", mOtherUserBean.getSex())) {
            sex.setImageResource(R.mipmap.item_male);
        } else {
            sex.setImageResource(R.mipmap.item_woman);
        }
        tvFollNum.setText(mOtherUserBean.getFollowCount());

        tvFansNum.setText(mOtherUserBean.getFansCount());

        // At most the first three tags are displayed; an empty tag list shows emptyTag instead.
        List<String> list = mOtherUserBean.getTags();
        if (list.size() == 0) {
            emptyTag.setVisibility(View.VISIBLE);
        } else {
            emptyTag.setVisibility(View.GONE);
        }
        if (list.size() > 0) {
            tag.setText(list.get(0));
            tag.setVisibility(View.VISIBLE);
        }
        if (list.size() > 1) {
            tag2.setText(list.get(1));
            tag2.setVisibility(View.VISIBLE);
        }
        if (list.size() > 2) {
            tag3.setText(list.get(2));
            tag3.setVisibility(View.VISIBLE);
        }


        callCompletingRate.setText(mOtherUserBean.getConnectedPercent());
        reward.setText(mOtherUserBean.getPrice() + "");

        if (!TextUtils.isEmpty(mOtherUserBean.getSignature())) {
            design.setText(mOtherUserBean.getSignature());
        }

        // Age is hidden when empty or "0", so an unset age of 0 never appears.
        if (!TextUtils.isEmpty(mOtherUserBean.getAge())&&!mOtherUserBean.getAge().equals("0")) {
            age.setText("年龄： " + mOtherUserBean.getAge());
            ll_age.setVisibility(View.VISIBLE);
        } else {
            ll_age.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mOtherUserBean.getHeight())) {
            height.setVisibility(View.GONE);
        } else {
            height.setText("身高： " + mOtherUserBean.getHeight());
        }
        // The "no data" hint shows only when both city and age are empty; height is not
        // considered.
        if (TextUtils.isEmpty(mOtherUserBean.getCity()) && TextUtils.isEmpty(mOtherUserBean.getAge())) {
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mOtherUserBean.getCity())) {
            ll_address.setVisibility(View.GONE);
        } else {
            address.setText("城市： " + mOtherUserBean.getCity());
            ll_address.setVisibility(View.VISIBLE);

        }

        int status = mOtherUserBean.getStatus().getOnline();

        // On one's own page the call button and more menu are hidden and the edit controls shown.
        // On another's page the call button shows only when the logged-in user's own anchor flag
        // is 1.
        if (TextUtils.equals(mOtherUid, User.getAppUserId())) {
            callBt.setVisibility(View.GONE);
            moreMenu.setVisibility(View.GONE);
            edProfileBt.setVisibility(View.VISIBLE);
            editInfo.setVisibility(View.VISIBLE);
        } else {
            if (User.getAppAnchorFlag() == 1) {
                callBt.setVisibility(View.VISIBLE);
            } else {
                // 没有开通连麦通话
                showDialog();
                closeDialog();
            }
        }
    }

    /**
     * Failures with an empty body are dropped before the switch, so only responses carrying an
     * error body are handled.
     */
    @Override
    public void onFaild(String url, String data, int requestCode) {
        if (TextUtils.isEmpty(data)) return;

        switch (url) {
            case "http://203.0.113.1:81/message/room/create":
                if (loading.isShowing())
                    loading.dismiss();
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The room-create failure code picks the reaction: 30000 opens BalanceTipDialog,
                // and 10001 shows an offline toast. Other codes only hide the loading dialog.
                int code = JsonObjectUtils.getJsonInt(object, "code");
                if (code == 30000) {
                    BalanceTipDialog dialog = new BalanceTipDialog(this);
                    DialogUtil.showDialogCenter(dialog);
                } else if (code == 10001) {
                    ToastUtils.show("主播已离线. 请稍后再试");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. The subscription is sticky, so the last sticky
        // MessageEvent is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        wallList = new ArrayList<>();

        // Three-column grid for the gift wall; the item click callback does nothing.
        rv_gift_wall.setLayoutManager(new GridLayoutManager(this, 3));
        giftWallAdapter = new UserGiftWallAdapter(this, wallList, (position, presentsWall) -> {
        });
        rv_gift_wall.setAdapter(giftWallAdapter);
    }

    /**
     * Skips the request when the uid is empty, leaving the page unpopulated.
     */
    private void initAuthDetail() {
        if (!TextUtils.isEmpty(mOtherUid)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", mOtherUid);
            getHttp("http://203.0.113.1:81/user/detail", map);
        }
    }

    private void initFollowed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mOtherUid);
        getHttp("http://203.0.113.1:81/fan/followed", map);
    }

    /**
     * Requests one page using the inherited pageIndex and pageSize, and always asks for type 1.
     * One's own profile uses the own-products URL, which onSuccess handles in the same case as the
     * public one.
     */
    private void initProducts() {
        HashMap<String, String> bean = ParamUtils.getListParams(pageIndex, pageSize);
        bean.put("userId", mOtherUid);
        bean.put("type", "1");
        if (TextUtils.equals(mOtherUid, User.getAppUserId())) {
            postHttp("http://203.0.113.1:81/product/page/own", bean);
        } else {
            postHttp("http://203.0.113.1:81/product/page", bean);
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_author_detail;
    }

    /**
     * Every return to the foreground reloads the profile and restarts paging. Resetting pageIndex
     * and videoAll to 0 makes the next product response take the replace branch in onSuccess.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAuthDetail();
        pageIndex = 0;
        videoAll = 0;
        initProducts();
    }

    /**
     * Stops the endless avatar rotation and cancels any timer tasks before unregistering from
     * EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iv_avatar != null) {
            iv_avatar.clearAnimation();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        if (mTimerTask2 != null) {
            mTimerTask2.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // PERSON with REFRESH reloads the profile and videos. MAIN_HOME with action 1100 also
        // re-queries the follow state. Neither resets pageIndex, so initProducts asks for whatever
        // page is current.
        if (event.getType() == EventConstants.SOCKET_MESSAGE) {

        } else if (event.getType() == EventConstants.PERSON) {
            if (event.getAction() == EventConstants.REFRESH) {
                initAuthDetail();
                initProducts();
            }
        } else if (event.getType() == EventConstants.MAIN_HOME) {
            if (event.getAction() == 1100){
                initAuthDetail();
                initFollowed();
                initProducts();
            }
        }
    }

    @OnClick({
            R.id.bt_floww,
            R.id.auth_back,
            R.id.bt_sendmessage,
            R.id.ed_profile_bt,
            R.id.edit_info,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_back:
                finish();
                break;
            // The edit icon and edit button share this branch: one's own page opens EditActivity,
            // and another's opens the report screen once the profile has loaded.
            case R.id.edit_info:
            case R.id.ed_profile_bt:
                if (isMain) {
                    startActivity(EditActivity.class);
                } else {
                    if (mOtherUserBean != null) {
                        UserReportActivity.newInstance(this, mOtherUserBean.getId());
                    }
                }
                break;

            // Following needs a login. The current isFollowed picks which URL to post, and the
            // response handler then flips the button.
            case R.id.bt_floww:
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                HashMap<String, String> bean = new HashMap<>();
                bean.put("userId", mOtherUid);
                if (isFollowed) {
                    postHttp("http://203.0.113.1:81/fan/unfollow", bean);
                } else {
                    postHttp("http://203.0.113.1:81/fan/follow", bean);
                }
                break;
            // Messaging needs a login, then goes through the generated permission check before
            // startTalk opens the session.
            case R.id.bt_sendmessage:
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                AnchorDetailActivityPermissionsDispatcher.startTalkWithCheck(this);
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Tapping a video opens SquareShowActivity with that product.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean bean = (ProductBean) adapter.getItem(position);
                SquareShowActivity.actionStart(AnchorDetailActivity.this, bean, true);
            }
        });
        moreMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOtherUserBean != null) {
                    UserReportActivity.newInstance(AnchorDetailActivity.this, mOtherUserBean.getId());
                }
            }
        });
        // Each tab layout selects the same index on the other one so both always agree. Index 0
        // shows the profile panel and hides the list; index 1 shows the list and the footer if
        // everything is loaded.
        tabLayout2.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).select();
                    smartRefreshLayout.setVisibility(View.GONE);
                    videoLl.setVisibility(View.GONE);
                    llUserInfo.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.getTabAt(1).select();
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    videoLl.setVisibility(View.VISIBLE);
                    if (videoAll == mVideoList.size())
                        mFootView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Scroll threshold for the collapsed header: with 300dp at density 3 it is 900px. Past it
        // the title bar turns white with dark icons and the copied tab bar appears.
        final float h = RudenessScreenHelper.dp2px(this, 300);
        slInfo.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (y >= h) {
                    tvTitle.setVisibility(View.VISIBLE);
                    llTitle.setBackgroundColor(Color.WHITE);
                    authBack.setImageResource(R.mipmap.back);
                    viewFakeTop.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    moreMenu.setImageResource(R.mipmap.icon_menu2);
                    editInfo.setImageResource(R.mipmap.icon_edit2);
                } else {
                    llFakeTab.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                    llTitle.setBackgroundColor(Color.TRANSPARENT);
                    authBack.setImageResource(R.mipmap.icon_back);
                    viewFakeTop.setVisibility(View.INVISIBLE);
                    viewLine.setVisibility(View.INVISIBLE);
                    moreMenu.setImageResource(R.mipmap.icon_menu);
                    editInfo.setImageResource(R.mipmap.icon_edit);
                }
                // Load more once the scroll view has reached the bottom of its content
                View contentchild = scrollView.getChildAt(0);
                int h = contentchild.getMeasuredHeight() - scrollView.getScrollY();
                if (h == scrollView.getHeight() && videoAll > mVideoList.size()) {
                    smartRefreshLayout.autoLoadmore();
                }
            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabLayout2.getTabAt(0).select();
                    smartRefreshLayout.setVisibility(View.GONE);
                    videoLl.setVisibility(View.GONE);
                    llUserInfo.setVisibility(View.VISIBLE);
                    mFootView.setVisibility(View.GONE);
                } else {
                    tabLayout2.getTabAt(1).select();
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    videoLl.setVisibility(View.VISIBLE);
                    llUserInfo.setVisibility(View.GONE);
                    if (mVideoList.size() > 0 && videoAll == mVideoList.size())
                        mFootView.setVisibility(View.VISIBLE);
                    else
                        mFootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Load-more advances pageIndex before requesting, so each trigger fetches the next page;
        // pull-to-refresh does nothing.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                initProducts();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * The banner holds a single image, the profile avatar, and auto-plays only when the viewed
     * user's anchor flag is "1". All setters must run before start().
     */
    private void initBanner() {
        List<String> list = new ArrayList<>();
        list.add(mOtherUserBean.getAvatar());


        //设置图片加载器
        mainViewpager.setImageLoader(new MyLoader());
        //设置banner样式
        mainViewpager.setBannerStyle(0);

        //设置图片集合
        mainViewpager.setImages(list);
        //设置banner动画效果
        mainViewpager.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mainViewpager.setDelayTime(3000);
        if (mOtherUserBean.getAnchorFlag().equals("1")) {
            mainViewpager.isAutoPlay(true);
        } else {
            mainViewpager.isAutoPlay(false);
        }
        //设置指示器位置（当banner模式中有指示器时）
        mainViewpager.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        mainViewpager.start();

        // 调整指示器边距
        Object indicator = getFieldValue(mainViewpager, "indicator");
        // getFieldValue returns null when the private field is not found, and the instanceof check
        // then skips the margin change; the cast assumes the indicator sits in a RelativeLayout.
        if (indicator instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) indicator;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 15);

            linearLayout.setLayoutParams(params);
        }
    }

    //自定义的图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageUtils.loadImage(AnchorDetailActivity.this, String.valueOf(path), imageView);
            imageView.setOnClickListener(v -> ImageDetailActivity.newInstance(AnchorDetailActivity.this, path.toString()));
        }
    }


    /**
     * Reached through the generated dispatcher after a successful call check. It does nothing
     * until the profile has loaded, since the call needs the user's name and avatar.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void startVideo() {
        if (mOtherUserBean != null)
            AVChatUtils.CallAvchat(AnchorDetailActivity.this, mOtherUid, mOtherUserBean.getName(), mOtherUserBean.getAvatar());
    }

    /**
     * Opens a peer-to-peer chat with the viewed uid; it does nothing when the uid is empty.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void startTalk() {
        if (!TextUtils.isEmpty(mOtherUid)) {
            SessionHelper.startP2PSession(this, mOtherUid);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the generated dispatcher, which runs the pending startVideo or
        // startTalk when the permission was granted.
        AnchorDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 反射读取私有字段
    public static Object getFieldValue(Object SourceObject, String filedName) {
        // Looks only at fields declared on the object's own runtime class, not its superclasses.
        // Any failure, including a missing field or access error, returns null.
        Field field;
        try {
            field = SourceObject.getClass().getDeclaredField(filedName);
            field.setAccessible(true);
            return field.get(SourceObject);
        } catch (Exception e) {
            return null;
        }
    }

    private void setAvatarAnimation(ImageView imageView) {
        // Starts an endless rotation on the avatar; onDestroy clears it.
        AnimationUtil.setUnlimitedRotation(imageView);
    }

    private void getPresentsWall() {
        // Requests the whole wall at once with the arguments 0 and 1000; the response replaces
        // wallList rather than appending to it.
        getHttp("http://203.0.113.1:81/user/getPresentsWall", HttpParam.getPresentsWall(mOtherUid, 0, 1000));
    }

    private void showtips() {
    }

    public void showDialog() {
    }

    public void closeDialog() {
    }
}
