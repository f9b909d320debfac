/*
 * Plays one posted video full screen in a loop and lets the viewer like it, follow its author,
 * share, report or delete it, and start a video call with the author, with a gift strip that
 * animates gift rows. The ProductBean passed in the intent drives everything: initData fills the
 * views from it and sends the author, follow and like requests. onSuccess and onFaild then route
 * each finished request by its URL back into view and field updates. isLiked and mOtherUserBean
 * are filled by those responses and read later by clicks and by startVideo. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package com.cn.obbedex.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.ProductBean;
import com.cn.obbedex.bean.VideoLikeBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.BalanceTipDialog;
import com.cn.obbedex.dialog.DeleteMenuDialog;
import com.cn.obbedex.dialog.DeleteVideoDialog;
import com.cn.obbedex.dialog.SelectMenuDialog;
import com.cn.obbedex.dialog.ShareDialog;
import com.cn.obbedex.dialog.UserDetailDialog;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.SafetyUitl;
import com.cn.obbedex.utils.StatusBarUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.AnimUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.cn.obbedex.view.rewardlayout.NumAnim;
import com.cn.obbedex.view.rewardlayout.RewardLayout;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareShowActivity extends BaseHttpActivity {


    public static final String TAG = "SquareShowActivity";
    /**
     * Package-private so the ButterKnife binding created through SquareShowActivity_ViewBinder can
     * assign these views; they are null until that binding has run.
     */
    TextView tvName;
    TextView tvSign;
    ImageView ivDianZan;
    TextView tvZanCount;
    TextView tvShareCount;
    PLVideoTextureView mVideoView;
    ImageView ivBackGround;
    ImageView ivPause;
    ImageView status;
    ImageView ivSendGift;
    RewardLayout mLlgiftcontent;
    TextView tvSendGift;
    ImageView tvAttention;
    ImageView ivHead;
    LinearLayout llStartVideo;

    @Override
    public int getLayoutById() {
        return R.layout.activity_square_show_video;
    }

    /**
     * Leaves fromProduct false, so a logged-in avatar tap opens the author's page or dialog.
     */
    public static void actionStart(Activity activity, ProductBean productBean) {
        Intent intent = new Intent(activity, SquareShowActivity.class);
        intent.putExtra("productBean", productBean);
        activity.startActivity(intent);
    }

    private ProductBean productBean;
    private String productId;
    private String thumbnailUrl;
    private ShareDialog mShareDialog;
    /**
     * Local like state: set from the liked response, flipped on every like or unlike success, and
     * read by the heart click to choose which request to send.
     */
    private boolean isLiked;
    /**
     * When true, a logged-in tap on the avatar (add_friend) does nothing.
     */
    private boolean fromProduct = false;
    /**
     * Read by createGiftBean, so it must be non-null before that method runs or getId throws a
     * NullPointerException.
     */
    private GiftDisplayBean.DataBean mSelectGiftBean;

    public static void actionStart(Activity activity, ProductBean productBean, boolean isMain) {
        Intent intent = new Intent(activity, SquareShowActivity.class);
        intent.putExtra("productBean", productBean);
        intent.putExtra("fromProduct", isMain);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the screen on during playback and lets this screen show over a locked screen and
        // wake it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        StatusBarUtil.immersive(this, Color.TRANSPARENT,0);
        productBean = (ProductBean)getIntent().getSerializableExtra("productBean");
        fromProduct = getIntent().getBooleanExtra("fromProduct",false);
        // The productBean extra must be present, and both actionStart overloads put it; without
        // it, getId throws here.
        productId = productBean.getId();
        thumbnailUrl=productBean.getThumbnailUrl();
        //非主播 隐藏与主播聊天图标
        if (! isLogin()||User.getAppAnchorFlag()==1||String.valueOf(productBean.getUserId()).equals(User.getAppUserId())||productBean.getAnchorFlag()==0){
            // The call entry is hidden when the viewer is logged out, is an anchor, owns the
            // video, or the author's anchor flag is 0. On one's own video, follow and gift
            // controls are hidden too. INVISIBLE keeps their layout space.
            llStartVideo.setVisibility(View.INVISIBLE);
            if (String.valueOf(productBean.getUserId()).equals(User.getAppUserId())){
                tvAttention.setVisibility(View.INVISIBLE);
                ivSendGift.setVisibility(View.INVISIBLE);
                tvSendGift.setVisibility(View.INVISIBLE);
            }
        }
        tvSign.setText(productBean.getText());
        ivDianZan.setBackgroundResource(R.mipmap.icon_heart_normal);
        tvZanCount.setText(productBean.getLikeCount());
        tvShareCount.setText(productBean.getShareCount());
        ImageUtils.loadImageVedio(this,thumbnailUrl, ivBackGround);
        //视频地址
        mVideoView.setVideoPath(productBean.getUrl());
        //循环播放
        mVideoView.setLooping(true);
        // The thumbnail loaded into ivBackGround also serves as the player's cover view.
        mVideoView.setCoverView(ivBackGround);
        //设置显示比例
        mVideoView.setDisplayAspectRatio(1);
        //加载动画
        View loadingView = View.inflate(this,R.layout.layout_loading,null);
        //设置加载动画
        mVideoView.setBufferingIndicator(loadingView);
        // The cache-dir option points the player's cache at the app's external cache directory,
        // and fast-open 1 turns on quick start.
        AVOptions options = new AVOptions();
        options.setString("cache-dir", getExternalCacheDir().getPath());
        //打开快速启动
        options.setInteger("fast-open", 1);
        mVideoView.setAVOptions(options);

        mVideoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {

            }
        });
        // Playback starts at once; onResume restarts it if stopped and onPause pauses it.
        mVideoView.start();

        // Each row in the gift strip is inflated from gift_animation_item, whose view ids the
        // GiftListener in initEvent looks up.
        mLlgiftcontent.setGiftItemRes(R.layout.gift_animation_item);
        //给布局设置数据
        tvSign.setText(productBean.getText());

        tvZanCount.setText(productBean.getLikeCount());
        tvShareCount.setText(productBean.getShareCount());
        // Built once and reused by every share click.
        mShareDialog = new ShareDialog(this, true);
        //获取视频主播信息
        initAuthDetail(String.valueOf(productBean.getUserId()));
        if (isLogin()){
            //关注状态
           initFollowed(String.valueOf(productBean.getUserId()));
            //点赞状态
            initLiked(productId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onMessageEvent is a sticky subscriber, so registering here also delivers the latest
        // sticky MessageEvent already posted.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initEvent() {
        super.initEvent();

        // onInit fills a newly shown gift row, onUpdate refreshes a row and raises its count,
        // addAnim slides a row and its gift image in, and outAnim supplies the exit animation.
        mLlgiftcontent.setInitListener(new RewardLayout.GiftListener() {
            @Override
            public View onInit(View avtiveView, BaseGiftBean entity) {
                ImageView giftImg = (ImageView) avtiveView.findViewById(R.id.iv_gift_img);
                ImageView userPicImg = (ImageView) avtiveView.findViewById(R.id.user_pic);
                TextView giftAmountTv = (TextView) avtiveView.findViewById(R.id.tv_gift_amount);
                TextView userNameTv = (TextView) avtiveView.findViewById(R.id.tv_user_name);
                TextView tvSendGiftText = (TextView) avtiveView.findViewById(R.id.tv_gift_name);

                // A new row always starts at x1, and the entity's count is set to match so later
                // updates count up from 1.
                giftAmountTv.setText("x1");
                entity.setGiftCount(1);
                ImageUtils.loadCircleImage(SquareShowActivity.this, entity.getUserPic(), userPicImg);
                ImageUtils.loadCircleImage(SquareShowActivity.this, entity.getGiftImg(), giftImg);
                userNameTv.setText(entity.getUserName());
                tvSendGiftText.setText("Send " + entity.getGiftName());
                return avtiveView;
            }

            @Override
            public View onUpdate(View avtiveView, BaseGiftBean entity) {
                ImageView giftImg = (ImageView) avtiveView.findViewById(R.id.iv_gift_img);
                ImageView userPicImg = (ImageView) avtiveView.findViewById(R.id.user_pic);
                TextView giftAmountTv = (TextView) avtiveView.findViewById(R.id.tv_gift_amount);
                // Adds one to the entity's stored count. A row at x3 becomes x4, NumAnim pops the
                // number, and the new count, refresh time and tag are written back to the entity
                // and view.
                int giftCount = Integer.valueOf(entity.getGiftCount()) + 1; // 数量叠加
                giftAmountTv.setText("x" + giftCount);
                ImageUtils.loadCircleImage(SquareShowActivity.this, entity.getUserPic(), userPicImg);
                ImageUtils.loadCircleImage(SquareShowActivity.this, entity.getGiftImg(), giftImg);
                new NumAnim().start(giftAmountTv);
                entity.setGiftCount(giftCount);
                entity.setLatestRefreshTime(System.currentTimeMillis());
                avtiveView.setTag(entity);
                return avtiveView;
            }

            @Override
            public void addAnim(View animView) {
                TextView giftAmountTv = (TextView) animView
                        .findViewById(R.id.tv_gift_amount);
                ImageView giftImg = (ImageView) animView
                        .findViewById(R.id.iv_gift_img);
                Animation animation_left = AnimUtils.getInAnimation(SquareShowActivity.this);
                Animation animation_right = AnimUtils
                        .getInAnimation(SquareShowActivity.this);
                final NumAnim comboAnim = new NumAnim();
                // The gift image's slide-in gets a start time of 500. The amount is hidden while
                // it plays and reappears with a combo pop when it ends.
                animation_right.setStartTime(500);
                animation_right
                        .setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                giftAmountTv.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                giftAmountTv.setVisibility(View.VISIBLE);
                                comboAnim.start(giftAmountTv);
                            }
                        });
                // Both animations start together, and only the image animation carries the
                // listener that drives the amount.
                animView.startAnimation(animation_left);
                giftImg.startAnimation(animation_right);
            }

            @Override
            public AnimationSet outAnim() {
                return AnimUtils.getOutAnimation(SquareShowActivity.this);
            }
        });
    }

    /**
     * Builds a gift entry from the current user and mSelectGiftBean; the numeric gift id becomes
     * its string form, e.g. 7 becomes "7".
     */
    private SendGiftBean createGiftBean() {
        SendGiftBean giftBean = new SendGiftBean();
        giftBean.setUser_name(User.getAppUserName());
        giftBean.setUser_pic(User.getAppUserAvatar());
        giftBean.setGift_id(mSelectGiftBean.getId() + "");
        giftBean.setGift_name(mSelectGiftBean.getName());
        giftBean.setGift_pic(mSelectGiftBean.getIcon());
        return giftBean;
    }

    /**
     * Only MAIN_HOME events with action TWITTER_SHARE count. The shown share count becomes the
     * product's count plus one, e.g. "12" shows 13, and a toast confirms the share.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message.getType() == EventConstants.MAIN_HOME) {
            if (message.getAction() != 1100 && message.getAction() == EventConstants.TWITTER_SHARE) {
                tvShareCount.setText(String.valueOf(SafetyUitl.tryInt(productBean.getShareCount()) + 1));
                ToastUtils.show("Share Successful");
            }
        }
    }


    /**
     * Dispatches clicks by view id. Most actions send guests to LoginActivity instead of acting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.add_friend:
                if (isLogin()) {
                    if (fromProduct) return;
                    // An anchor author opens AnchorDetailActivity and this screen closes; any
                    // other author opens a UserDetailDialog.
                    if (productBean.getAnchorFlag()==1) {//跳转主播详情页
                        AnchorDetailActivity.actionStart(SquareShowActivity.this,productBean.getUserId()+"");
                        finish();
                        return;
                    }
                    new UserDetailDialog(SquareShowActivity.this,String.valueOf(productBean.getUserId())).show();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.attention_text:
                if (isLogin()){
                    // The follow response is handled in onSuccess, which swaps the icon and fades
                    // the button out.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", String.valueOf(productBean.getUserId()));
                    postHttp("http://203.0.113.10:81/fan/follow", map);
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.dianzan:
                if (isLogin()){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("productId",productId);
                    //点赞
                    if (isLiked){
                        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.unlike);
                        ivDianZan.clearAnimation();
                        ivDianZan.setBackground(null);
                        ivDianZan.setBackground(drawable);
                        drawable.start();
                        drawable.setOneShot(true);
                        postHttp("http://203.0.113.10:81/product/unlike", map);
                    }else {
                        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.like);
                        ivDianZan.clearAnimation();
                        ivDianZan.setBackground(null);
                        ivDianZan.setBackground(drawable);
                       // The heart's image alpha drops to 0 while the like frames play, then is
                       // set to 125 after their total duration.
                       ivDianZan.setAlpha(0);
                        drawable.start();
                        drawable.setOneShot(true);
                        //获得总时长
                        int totalDuration = 0;
                        // Sums each frame's duration, e.g. 10 frames of 50 ms give a 500 ms delay.
                        for (int j = 0; j < drawable.getNumberOfFrames(); j++) {
                            totalDuration += drawable.getDuration(j);
                        }
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               ivDianZan.setAlpha(125);
                            }
                        }, totalDuration);
                        postHttp("http://203.0.113.10:81/product/like", map);
                    }
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.share:
                if (isLogin()){
                    DialogUtil.showDialogBottom(mShareDialog);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.flParent:
                //暂停或继续播放
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    ivPause.setVisibility(View.VISIBLE);
                } else {
                    ivPause.setVisibility(View.GONE);
                    mVideoView.start();
                }
                break;
            case R.id.more_menu:
                if (isLogin()){
                    // Non-owners get a menu that leads to ReportingActivity. The owner gets
                    // delete, which needs the menu and then DeleteVideoDialog confirmed before the
                    // delete request goes out.
                    if (!String.valueOf(productBean.getUserId()).equals(User.getAppUserId())){
                        SelectMenuDialog dialog = new SelectMenuDialog(this);
                        dialog.setOnCommitClickListener(new SelectMenuDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick() {
                                startActivity(ReportingActivity.class);
                            }
                        });
                        dialog.show();
                    }else {
                        DeleteMenuDialog deleteMenuDialog = new DeleteMenuDialog(this);
                        deleteMenuDialog.setOnCommitClickListener(new DeleteMenuDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick() {
                                DeleteVideoDialog deleteVideoDialog = new DeleteVideoDialog(SquareShowActivity.this);
                                deleteVideoDialog.setOnCommitClickListener(new DeleteVideoDialog.OnCommitClickListener() {
                                    @Override
                                    public void onCommitClick() {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("id", productId);
                                        postHttp("http://203.0.113.10:81/product/delete", map);
                                    }
                                });
                                deleteVideoDialog.show();
                            }
                        });
                        deleteMenuDialog.show();
                    }
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.start_video:
                if (!isLogin()){
                    startActivity(LoginActivity.class);
                }
                else {
                    // A true "isMin" preference (default false) stops the call with a toast.
                    // Otherwise the dispatcher checks the audio permission before startVideo runs.
                    if ((Boolean)SPUtils.get("isMin",false)){
                        ToastUtils.show("请先退出音频室!");
                    }else {
                        SquareShowActivityPermissionsDispatcher.startVideoWithCheck(SquareShowActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls made before the view field is assigned.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the player after unregistering, so no further events reach a finishing screen.
        mVideoView.stopPlayback();
    }

    /**
     * Routes each response by exact URL. A request sent with a URL not listed here has its
     * response ignored.
     */
    @Override
    public void onSuccess(String url, String response, int id) {

        switch (url) {
            case "http://203.0.113.10:81/fan/follow":
                // Shows the followed icon, then after 500 ms fades the button's alpha from 1 to 0
                // over 500 ms.
                tvAttention.setBackgroundResource(R.mipmap.video_follow);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //关注按钮淡出
                        ObjectAnimator flyup = ObjectAnimator.ofFloat(tvAttention,"alpha", 1f,0f);
                        flyup.setDuration(500);
                        flyup.start();
                    }
                }, 500);
                break;
            case "http://203.0.113.10:81/product/delete":
                ToastUtils.show("Delete success");
                // Posts sticky events: REFRESH_CONCERN for MAIN_HOME subscribers and REFRESH for
                // type 1012 subscribers. It then closes this screen, whose video no longer exists.
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.MAIN_HOME, EventConstants.REFRESH_CONCERN));
                EventBus.getDefault().postSticky(new MessageEvent(1012, EventConstants.REFRESH));
                finish();
                break;
            case "http://203.0.113.10:81/product/liked":
                FollowedAndLikedBean bean = parseJsonToBean(response, FollowedAndLikedBean.class);
                // Sets both the like state and the heart icon from the server's answer.
                isLiked= bean.getData();
                ivDianZan.setBackgroundResource(bean.getData()? R.mipmap.icon_heart_selected : R.mipmap.icon_heart_normal);
                break;
            case "http://203.0.113.10:81/product/like":
            case "http://203.0.113.10:81/product/unlike":
                // Both responses flip isLiked. If the body parsed, the server's count replaces the
                // shown count. The shown text is then posted as a sticky VIDEO/LIKE event carrying
                // the product id.
                isLiked = !isLiked;
                VideoLikeBean bean1 = parseJsonToBean(response, VideoLikeBean.class);
                if (bean1 != null) {
                    tvZanCount.setText(""+bean1.getData().getCount());
                }
                ivDianZan.setBackgroundResource(isLiked ? R.mipmap.icon_heart_selected : R.mipmap.icon_heart_normal);
                EventBus.getDefault().postSticky(new MessageEvent(EventConstants.VIDEO,
                        EventConstants.LIKE,productBean.getId(),tvZanCount.getText().toString()));
                break;
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean bean2 = parseJsonToBean(response, FollowedAndLikedBean.class);
                // Resets to the add icon and hides it when already followed. Visibility is left
                // alone on one's own video, which initData already hid.
                tvAttention.setBackgroundResource(R.mipmap.add);
                if (!TextUtils.equals(User.getAppUserId(), String.valueOf(productBean.getUserId()))) {
                    tvAttention.setVisibility(bean2.getData() ? View.GONE : View.VISIBLE);
                }
                break;
            case "http://203.0.113.10:81/user/detail":
                OtherUserBean mOtherUserBean = parseJsonToBean(response, OtherUserBean.class);
                // Kept for startVideo, which needs the author's id, name and avatar.
                this.mOtherUserBean = mOtherUserBean.getData();
                tvName.setText("@" + mOtherUserBean.getData().getName());
                ImageUtils.loadCircleImage(SquareShowActivity.this,mOtherUserBean.getData().getAvatar(), ivHead);
                switch (mOtherUserBean.getData().getStatus()) {
                    case USERING:
                        break;
                    case NOTUSED:
                        break;
                    case SHIELD:
                        break;
                    case FORCESHIELD:
                        break;
                    case CANCLE:
                        break;
                }
                break;
            case "http://203.0.113.10:81/message/video-call/check":
                // A successful call check goes straight to the permission-gated call.
                SquareShowActivityPermissionsDispatcher.startVideoWithCheck(SquareShowActivity.this);
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int id) {

        // Failures with an empty body are ignored.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        switch (url) {
            case "http://203.0.113.10:81/message/video-call/check":
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For the call check, code 30000 opens BalanceTipDialog and 10001 shows an offline
                // toast; other codes do nothing.
                int code = JsonObjectUtils.getJsonInt(jsonObject, "code");
                if (code == 30000) {
                    DialogUtil.showDialogCenter(new BalanceTipDialog(this));
                } else if (code == 10001) {
                    ToastUtils.show("Talent Offline. Please try again later");
                }
                break;
        }

    }

    /**
     * Null until the user detail response arrives; startVideo does nothing while it is null.
     */
    private OtherUserBean.DataBean mOtherUserBean;

    /**
     * 获取用户认证信息
     */
    private void initAuthDetail(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userId);
        // The answer is handled in onSuccess under the user detail URL.
        getHttp("http://203.0.113.10:81/user/detail", map);
    }

    /**
     * 当前关注状态
     *
     * @param userId
     */
    private void initFollowed(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        getHttp("http://203.0.113.10:81/fan/followed", map);
    }

    /**
     * 当前点赞状态
     *
     * @param productId
     */
    private void initLiked(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // The answer sets isLiked and the heart icon in onSuccess.
        getHttp("http://203.0.113.10:81/product/liked", map);
    }


    /**
     * Reached only through the permissions dispatcher once RECORD_AUDIO is held. A tap before the
     * author details load starts no call.
     */
    protected void startVideo() {
        if (mOtherUserBean!=null){
            AVChatUtils.CallAvchat(this, mOtherUserBean.getId(), mOtherUserBean.getName(),
            mOtherUserBean.getAvatar());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a granted RECORD_AUDIO request continues into startVideo.
        SquareShowActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
