/*
 * Profile page of another user, or of the logged-in user, chosen by the Intent's uid. initData
 * fills both tab bars and starts loadUserDetail, which requests the profile and, when logged in,
 * the follow state. onSuccess switches on the request url to store the answer and redraw. Clicks
 * on follow, chat and video send a logged-out user to LoginActivity first. mOtherUserBean and
 * isFollowed are the state that later clicks and answers read.
 */
package com.cn.obbedex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

/**
 * 主播详情（早期版本，字段由 AuthDetailActivity_ViewBinding 绑定）：资料、关注、私聊和语音通话
 */
public class AuthDetailActivity extends BaseHttpActivity {

    XTabLayout mTabLayout;
    View mParentCall;
    TextView mNickname;
    TextView mAddress;
    ImageView mSex;
    TextView mAge;
    TextView mHeight;
    TextView mCallCompletingRate;
    TextView mReward;
    TextView mDesign;
    TextView mTag;
    TextView mTag2;
    TextView mTag3;
    TextView mAttentionText;
    Banner mViewpager;
    TextView mStatus;
    View mParentStatus;
    ImageView mEditInfo;
    RecyclerView mVideoRecycler;
    LinearLayout mUserInfo;
    TextView mUserId;
    LinearLayout mFootView;
    LinearLayout video_chat;
    LinearLayout chat;
    LinearLayout llVideChatInfo;
    RelativeLayout rlTop;
    XTabLayout mtabLayout2;
    LinearLayout llFakeTab;
    ObservableScrollView slInfo;
    LinearLayout llParentTitle;
    TextView tvTitle;
    LinearLayout llTitle;
    ImageView auth_back;
    LinearLayout viewFakeTop;
    LinearLayout videlLl;
    View viewLine;
    LinearLayout llParent;
    View viewStatusIcon;
    RelativeLayout sexRl;
    TextView sexTv;
    TextView videoNum;
    ImageView moreMenu;
    TextView fansCount;
    TextView followCount;
    TextView emptyTag;
    TextView emptyData;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Target user id from the Intent; compared with User.getAppUserId to decide whether this is
     * the user's own page.
     */
    private String mOtherUid;
    /**
     * Null until the user/detail answer arrives; the report button and startVideo do nothing while
     * it is null.
     */
    private OtherUserBean.DataBean mOtherUserBean;
    /**
     * Local follow state: set from the followed answer, flipped after each successful follow or
     * unfollow, and it decides which endpoint the next click posts to.
     */
    private boolean isFollowed;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_auth_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOtherUid = getIntent().getStringExtra("uid");
        // Both tab bars get the same two tabs in the same order, so index 0 is the profile and
        // index 1 is video in each.
        mTabLayout.addTab(mTabLayout.newTab().setText("个人资料"));
        mTabLayout.addTab(mTabLayout.newTab().setText("视频"));
        mtabLayout2.addTab(mtabLayout2.newTab().setText("个人资料"));
        mtabLayout2.addTab(mtabLayout2.newTab().setText("视频"));
        // TextUtils.equals treats two nulls as equal, so with no uid and no logged-in id the chat
        // row is hidden too.
        if (TextUtils.equals(mOtherUid, User.getAppUserId())) {
            // 自己的主页：不显示私聊和通话
            llVideChatInfo.setVisibility(View.GONE);
        }
        loadUserDetail();
    }

    private void loadUserDetail() {
        // Without a uid no request is made and the page keeps its layout defaults.
        if (TextUtils.isEmpty(mOtherUid)) {
            return;
        }
        getHttp("http://203.0.113.10:81/user/detail", HttpParam.getUserDetail(mOtherUid));
        // A logged-out user never gets the followed request, so isFollowed stays false and the
        // button keeps its layout text.
        if (isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", mOtherUid);
            getHttp("http://203.0.113.10:81/fan/followed", map);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_back:
                finish();
                break;
            case R.id.edit_info:
                // The same button edits one's own profile and reports other users; reporting waits
                // until the profile has loaded.
                if (TextUtils.equals(mOtherUid, User.getAppUserId())) {
                    startActivity(EditActivity.class);
                } else if (mOtherUserBean != null) {
                    UserReportActivity.newInstance(this, mOtherUserBean.getId());
                }
                break;
            case R.id.attention_text:
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", mOtherUid);
                // The endpoint follows the current flag: when isFollowed is false, follow is
                // posted, and the success handler then sets it to true and shows the unfollow
                // text.
                postHttp(isFollowed ? "http://203.0.113.10:81/fan/unfollow" : "http://203.0.113.10:81/fan/follow", map);
                break;
            case R.id.chat:
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                AuthDetailActivityPermissionsDispatcher.startTalkWithCheck(this);
                break;
            case R.id.video_chat:
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                AuthDetailActivityPermissionsDispatcher.startVideoWithCheck(this);
                break;
        }
    }

    void startTalk() {
        if (!TextUtils.isEmpty(mOtherUid)) {
            SessionHelper.startP2PSession(this, mOtherUid);
        }
    }

    void startVideo() {
        if (mOtherUserBean != null) {
            AVChatUtils.CallAvchat(this, mOtherUid, mOtherUserBean.getName(), mOtherUserBean.getAvatar());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to AuthDetailActivityPermissionsDispatcher, which the chat
        // and video clicks also go through.
        AuthDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSuccess(String url, String data, int requestId) {
        // Matching is on the exact url strings used when sending, so a url changed in one place
        // must be changed in both.
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                OtherUserBean otherUserBean = parseJsonToBean(data, OtherUserBean.class);
                // An answer that fails to parse or has no data is dropped, and the page is left
                // unchanged.
                if (otherUserBean == null || otherUserBean.getData() == null) {
                    return;
                }
                mOtherUserBean = otherUserBean.getData();
                showUserDetail();
                break;
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean bean = parseJsonToBean(data, FollowedAndLikedBean.class);
                if (bean != null) {
                    isFollowed = bean.getData();
                    showFollowed();
                }
                break;
            case "http://203.0.113.10:81/fan/follow":
            case "http://203.0.113.10:81/fan/unfollow":
                // Success of either call flips the flag instead of reading the server again, so it
                // stays right only if every successful request matches the flag it was sent with.
                isFollowed = !isFollowed;
                ToastUtils.show(isFollowed ? "已关注" : "取消关注");
                showFollowed();
                break;
        }
    }

    @Override
    public void onFaild(String url, String error, int requestId) {
    }

    private void showFollowed() {
        mAttentionText.setText(isFollowed ? "取消关注" : "关注");
    }

    private void showUserDetail() {
        mNickname.setText(mOtherUserBean.getName());
        tvTitle.setText(mOtherUserBean.getName());
        mUserId.setText("ID: " + mOtherUserBean.getId());
        // Only the string "1" counts as male; any other value, null included, shows the female
        // icon and text.
        mSex.setImageResource(TextUtils.equals("1", mOtherUserBean.getSex()) ? R.mipmap.item_male : R.mipmap.item_woman);
        sexTv.setText(TextUtils.equals("1", mOtherUserBean.getSex()) ? "男" : "女");
        mAge.setText(mOtherUserBean.getAge());
        mHeight.setText(mOtherUserBean.getHeight());
        mAddress.setText(mOtherUserBean.getCity());
        mCallCompletingRate.setText(mOtherUserBean.getConnectedPercent());
        mReward.setText(mOtherUserBean.getPrice());
        // An empty signature keeps whatever text the layout sets on mDesign.
        if (!TextUtils.isEmpty(mOtherUserBean.getSignature())) {
            mDesign.setText(mOtherUserBean.getSignature());
        }
        fansCount.setText(mOtherUserBean.getFansCount());
        followCount.setText(mOtherUserBean.getFollowCount());
        // With no status object the label keeps its layout text; only online == 1 reads as online.
        if (mOtherUserBean.getStatus() != null) {
            mStatus.setText(mOtherUserBean.getStatus().getOnline() == 1 ? "在线" : "离线");
        }
        List<String> tags = mOtherUserBean.getTags();
        TextView[] tagViews = {mTag, mTag2, mTag3};
        // Tags fill at most three views: with tags ["a","b"], mTag and mTag2 show them, mTag3 is
        // hidden and emptyTag is hidden; a fourth tag is never shown, and with null or no tags all
        // three hide and emptyTag shows.
        int tagCount = tags == null ? 0 : tags.size();
        emptyTag.setVisibility(tagCount == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tagViews.length; i++) {
            if (i < tagCount) {
                tagViews[i].setText(tags.get(i));
                tagViews[i].setVisibility(View.VISIBLE);
            } else {
                tagViews[i].setVisibility(View.GONE);
            }
        }
    }
}
