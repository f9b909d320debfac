/*
 * Shows a user's profile, coin figure and follow state, and lets the viewer follow, unfollow,
 * report, edit or start a chat. initData reads the target uid from the intent, decides whether the
 * profile is the viewer's own, sizes the title bar and calls initAuthDetail. initAuthDetail fires
 * the balance, detail and follow-state requests, and the same refresh runs again on onRestart and
 * on matching sticky events. Responses come back through either success handler, and both branch
 * on the request URL with identical code, so a change to one must be made to the other. mOtherUid,
 * isMain, userBean and isFollowed are the state shared between the requests, the handlers and the
 * click handler.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.utils.MoneyShowUtil;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.RudenessScreenHelper;
import com.cn.obbedex.utils.StatusBarUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.ObservableScrollView;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseHttpActivity implements Callback {

    /**
     * View fields are left package-private so the binding class in this package can assign them,
     * and they must be bound before initData touches them.
     */
    TextView tvTitle;
    LinearLayout llParentTitle;
    XTabLayout tabLayout;
    XTabLayout tabLayout2;
    LinearLayout llFakeTab;
    LinearLayout viewFakeTop;
    LinearLayout llUserInfo;
    RelativeLayout rlUser;
    RelativeLayout rlTop;
    LinearLayout llParent;
    ImageView imgAvater;
    TextView tvUserName;
    TextView tvUserId;
    Button edProfileBt;
    ImageView authBack;
    ImageView editInfo;
    Button bt_floww;
    ImageView sex;
    RelativeLayout sexRl;
    TextView sexTv;
    TextView follow;
    TextView tvFollNum;
    TextView fans;
    TextView tag;
    TextView tag2;
    TextView tag3;
    TextView design;
    TextView emptyTag;
    TextView tvFansNum;
    TextView emptyData;
    TextView age;
    TextView height;
    TextView address;
    RelativeLayout call_bt;
    LinearLayout llTitle;
    LinearLayout llBottomWhite;
    ObservableScrollView slInfo;
    View viewLine;
    TextView tv_level;
    ImageView tag_img;
    LinearLayout tag_box;
    TextView status;
    TextView tv_coins;
    /**
     * Uid of the profile shown, read from the "uid" intent extra. It is sent as userId or id in
     * the requests and is null if the extra is absent.
     */
    private String mOtherUid;
    /**
     * True only when the uid equals the signed-in user's id; a null uid counts as someone else.
     */
    private boolean isMain;
    /**
     * Last profile from the detail request. It stays null until that response arrives, which the
     * report click checks for.
     */
    private UserBean userBean;
    /**
     * Cached follow state that decides whether a tap on the follow button unfollows or follows. It
     * is set from the follow-state query and from each follow or unfollow success.
     */
    private boolean isFollowed;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOtherUid = getIntent().getStringExtra("uid");
        if (mOtherUid != null && mOtherUid.equals(User.getAppUserId()))
            isMain = true;
        else
            isMain = false;
        StatusBarUtil.immersive(this);
        // The title container is made as tall as the status bar plus 87dp so its content sits
        // below the immersive status bar. With a 72px status bar and 87dp worth 261px at triple
        // density, the height becomes 333px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llParentTitle.getLayoutParams();
        params.height = (int) (StatusBarUtil.getStatusBarHeight(this) + RudenessScreenHelper.dp2px(this, 87));
        llParentTitle.setLayoutParams(params);
        initAuthDetail();
        // The own profile shows the edit button and hides the call row. Another user's profile
        // does the reverse and loads the more icon into the edit icon.
        if (isMain) {
            edProfileBt.setVisibility(View.VISIBLE);
            call_bt.setVisibility(View.GONE);
        } else {
            edProfileBt.setVisibility(View.GONE);
            call_bt.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.user_more).into(editInfo);
        }
    }

    /**
     * Starts this screen with only the uid in the intent; initData works out the own-profile flag
     * itself by comparing that uid with the signed-in user.
     */
    public static void actionStart(Activity mActivity, String targetUid, boolean isMain) {
        Intent intent = new Intent(mActivity, UserDetailActivity.class);
        intent.putExtra("uid", targetUid);
        mActivity.startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        // Branches on the request URL. The two balance endpoints share one parser because both
        // answer with a BalanceBean, and the figure shown is the total outcome formatted by
        // MoneyShowUtil.
        switch (url) {
            case "http://203.0.113.10:81/account/balance":
            case "http://203.0.113.10:81/account/balance/other":
                BalanceBean balanceBean = parseJsonToBean(result, BalanceBean.class);
                BalanceBean.DataBean dataBean = balanceBean.getData();
                tv_coins.setText(MoneyShowUtil.moneyNum(dataBean.getSumOutcome() + ""));
                break;
            case "http://203.0.113.10:81/fan/follow":
            case "http://203.0.113.10:81/fan/unfollow":
                // Which endpoint answered decides the new state. A follow success sets isFollowed
                // true and relabels the button to unfollow; an unfollow success sets it false and
                // restores the follow label and background.
                boolean isfollow = "http://203.0.113.10:81/fan/follow".equals(url);
                isFollowed = isfollow;
                if (isfollow) {
                    ToastUtils.show("已关注");
                    bt_floww.setText("取消关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                } else {
                    ToastUtils.show("取消关注");
                    bt_floww.setText("关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);
                }
                break;
            // The follow-state query sets isFollowed from the server without a toast, so a refresh
            // does not look like a user action.
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean bean = parseJsonToBean(result, FollowedAndLikedBean.class);
                isFollowed = bean.getData();
                if (isFollowed) {
                    bt_floww.setText("取消关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                } else {
                    bt_floww.setText("关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);
                }
                break;
            case "http://203.0.113.10:81/user/detail":
                // The TypeToken keeps the generic UserBean type so the wrapped data parses as a
                // UserBean rather than a plain map.
                BaseObjectBean<UserBean> bean1 = parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                userBean = bean1.getData();
                tv_level.setText(userBean.getLevel() + "");
                // The level badge background must be a GradientDrawable for this cast. The level
                // color must be a string Color.parseColor accepts, such as #FF8800, or it throws
                // IllegalArgumentException.
                GradientDrawable gradientDrawable = (GradientDrawable) tag_box.getBackground();
                gradientDrawable.setColor(Color.parseColor(userBean.getLevelStyle().getColor()));
                Glide.with(this).load(userBean.getLevelStyle().getIcon()).into(tag_img);
                // The level badge is filled before inituserdetail, which needs userBean already
                // assigned.
                inituserdetail();
                break;
        }
    }


    @Override
    public void onFaild(String url, String result, int id) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_back:
                finish();
                break;
            case R.id.bt_floww:
                // The request sent depends on the cached state. The button only changes once the
                // matching success arrives, so a failed request leaves it as it was.
                if (isFollowed) {
                    unfollow();
                } else {
                    follow();
                }
                break;
            case R.id.ed_profile_bt:
            case R.id.edit_info:
                // The own profile opens the edit screen. Otherwise the report screen opens for the
                // loaded profile's id, and clicks made before the detail response arrives do
                // nothing.
                if (isMain) {
                    startActivity(EditAuthActivity.class);
                } else {
                    if (userBean != null) {
                        UserReportActivity.newInstance(this, String.valueOf(userBean.getId()));
                    }
                }
                break;
            case R.id.bt_sendmessage:
                // A chat starts only when a target uid is present.
                if (!TextUtils.isEmpty(mOtherUid))
                    SessionHelper.startP2PSession(this, mOtherUid);
                break;
        }
    }

    /**
     * 请求数据
     */
    private void initAuthDetail() {
        // TextUtils.equals is null-safe, so this own-account test does not throw when either id is
        // missing. The own balance is asked for with the currency and cash currency only, while
        // another user's request also carries their userId.
        if (TextUtils.equals(User.getAppUserId(), mOtherUid)) {
            // 自己的币币
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("cashCurrency", "CNY");
            stringStringHashMap.put("currency", "COIN");
            getMyAccountBalance(stringStringHashMap);
        } else {
            // 其他人的币币
            HashMap<String, String> params = new HashMap<>();
            params.put("currency", "COIN");
            params.put("cashCurrency", "CNY");
            params.put("userId", mOtherUid);
            getOtherAccountBalance(params);
        }
        // Detail and follow state are requested for the same uid in both cases, so every refresh
        // re-reads all three pieces.
        getUserDetail(mOtherUid);
        getFollowed();
    }

    /**
     * Fills the profile views from userBean, which must already be set by the detail response.
     */
    private void inituserdetail() {
        ImageUtils.loadImage(this, userBean.getAvatar(), imgAvater);
        tvUserName.setText(userBean.getName());
        tvUserId.setText("ID: " + userBean.getId());
        // The age is written into the text beside the sex icon, as well as into the age row
        // further down.
        sexTv.setText(userBean.getAge() + "");
        // Appending an empty string makes the comparison run on the sex value's text. A value of 1
        // picks the male icon, and any other value, including 0 or 2, picks the female icon.
        if (TextUtils.equals("1", userBean.getSex() + "")) {
            sex.setBackground(getResources().getDrawable(R.mipmap.male2));
        } else {
            sex.setBackground(getResources().getDrawable(R.mipmap.female2));
        }
        tvFollNum.setText(userBean.getFollowCount() + "");
        tvFansNum.setText(userBean.getFansCount() + "");
        // Up to three tags are shown in fixed slots. With five tags only the first three appear,
        // and with none the empty-tag text shows instead.
        List<String> tags = Arrays.asList(userBean.getTags());
        if (tags.size() == 0) {
            emptyTag.setVisibility(View.VISIBLE);
        } else {
            emptyTag.setVisibility(View.GONE);
        }
        if (tags.size() > 0) {
            tag.setText(tags.get(0));
            tag.setVisibility(View.VISIBLE);
        }
        if (tags.size() > 1) {
            tag2.setText(tags.get(1));
            tag2.setVisibility(View.VISIBLE);
        }
        if (tags.size() > 2) {
            tag3.setText(tags.get(2));
            tag3.setVisibility(View.VISIBLE);
        }
        // An empty signature keeps whatever text the design view already holds.
        if (!TextUtils.isEmpty(userBean.getSignature())) {
            design.setText(userBean.getSignature());
        }
        // An age of 0 counts as unknown and hides the age row.
        if (userBean.getAge() == 0) {
            age.setVisibility(View.GONE);
        } else {
            age.setVisibility(View.VISIBLE);
            age.setText("年龄： " + userBean.getAge());
        }

        if (TextUtils.isEmpty(userBean.getHeight())) {
            height.setVisibility(View.GONE);
        } else {
            height.setVisibility(View.VISIBLE);
            height.setText("身高： " + userBean.getHeight());
        }

        // The empty-data hint appears only when height, city and age are all missing. For example,
        // an age of 25 with no height or city hides the hint and shows just the age row.
        if (TextUtils.isEmpty(userBean.getHeight()) && TextUtils.isEmpty(userBean.getCity()) && userBean.getAge() == 0) {
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(userBean.getCity())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText("城市： " + userBean.getCity());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen re-runs all three requests, so counts and follow state
        // reflect changes made elsewhere.
        initAuthDetail();
    }

    /**
     * Because the subscription is sticky, the most recent MessageEvent posted before registration
     * is still delivered, on the main thread. Only a PERSON refresh or a MAIN_HOME event with
     * action 1100 triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == EventConstants.PERSON) {
            if (event.getAction() == EventConstants.REFRESH) {
                initAuthDetail();
            }
        } else if (event.getType() == EventConstants.MAIN_HOME) {
            if (event.getAction() == 1100) {
                initAuthDetail();
            }
        }
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {
        // Same URL dispatch as the string-based onSuccess, fed from the HttpInfo URL and its
        // response text.
        String url = info.getUrl();
        String result = info.getRetDetail();
        switch (url) {
            case "http://203.0.113.10:81/account/balance":
            case "http://203.0.113.10:81/account/balance/other":
                BalanceBean balanceBean = parseJsonToBean(result, BalanceBean.class);
                BalanceBean.DataBean dataBean = balanceBean.getData();
                tv_coins.setText(MoneyShowUtil.moneyNum(dataBean.getSumOutcome() + ""));
                break;
            case "http://203.0.113.10:81/fan/follow":
            case "http://203.0.113.10:81/fan/unfollow":
                boolean isfollow = "http://203.0.113.10:81/fan/follow".equals(url);
                isFollowed = isfollow;
                if (isfollow) {
                    ToastUtils.show("已关注");
                    bt_floww.setText("取消关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                } else {
                    ToastUtils.show("取消关注");
                    bt_floww.setText("关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);
                }
                break;
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean bean = parseJsonToBean(result, FollowedAndLikedBean.class);
                isFollowed = bean.getData();
                if (isFollowed) {
                    bt_floww.setText("取消关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_1);
                } else {
                    bt_floww.setText("关注");
                    bt_floww.setBackgroundResource(R.drawable.activity_user_detail_bt_fillet_2);
                }
                break;
            case "http://203.0.113.10:81/user/detail":
                BaseObjectBean<UserBean> bean1 = parseJsonToBean(result, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                userBean = bean1.getData();
                tv_level.setText(userBean.getLevel() + "");
                GradientDrawable gradientDrawable = (GradientDrawable) tag_box.getBackground();
                gradientDrawable.setColor(Color.parseColor(userBean.getLevelStyle().getColor()));
                Glide.with(this).load(userBean.getLevelStyle().getIcon()).into(tag_img);
                inituserdetail();
                break;
        }
    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }

    /**
     * Passes this activity as the Callback for the result, so the button only updates from a
     * success response.
     */
    public void unfollow() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mOtherUid);
        postHttp("http://203.0.113.10:81/fan/unfollow", params, this);
    }

    public void follow() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mOtherUid);
        postHttp("http://203.0.113.10:81/fan/follow", params, this);
    }

    /**
     * The uid is sent under the key id, unlike the follow requests, which send it as userId.
     */
    public void getUserDetail(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", uid);
        getHttp("http://203.0.113.10:81/user/detail", params);
    }

    /**
     * 得到自己数字币余额
     */
    public void getMyAccountBalance(HashMap<String, String> params) {
        // The caller supplies the currency pair, and no userId is added here.
        postHttp("http://203.0.113.10:81/account/balance", params, this);
    }

    /**
     * 得到他人数字币余额
     */
    public void getOtherAccountBalance(Map<String, String> params) {
        postHttp("http://203.0.113.10:81/account/balance/other", params, this);
    }

    /**
     * 是否被关注
     */
    public void getFollowed() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mOtherUid);
        getHttp("http://203.0.113.10:81/fan/followed", params);
    }


}
