/*
 * Shows another user's profile in a bottom sheet and lets the viewer follow or unfollow, message
 * or report that user. The user id passed to the constructor drives three requests that start once
 * the views are bound: profile detail, follow state and coin balance. Every response comes back
 * through onSuccess on this same listener and is routed by its URL string, so each request URL
 * must match its case label exactly. The isFollowed flag is shared state: the follow-state
 * response and each follow or unfollow response set it, and the follow button reads it to pick the
 * next endpoint.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.ReportingActivity;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.Otherbalancebean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class UserDetailDialog extends Dialog implements OnRequestListener {

    @BindView(R.id.img_user_avater)
    ImageView imgUserAvater;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_rl)
    RelativeLayout sexRl;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.empty_tag)
    TextView emptyTag;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hight)
    TextView tvHight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.bt_floww)
    ImageView btFloww;
    @BindView(R.id.bt_sendmessage)
    ImageView btSendmessage;
    @BindView(R.id.empty_data)
    TextView emptyData;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sumOutcome)
    TextView tvSumOutcome;
    private HttpGetRequest httpGetRequest;
    /**
     * True when the viewer follows the shown user; it starts false, so a tap before the
     * follow-state response arrives sends a follow request.
     */
    private boolean isFollowed;
    private HttpPostRequest httpPostRequest;
    private Context context;
    /**
     * Id of the profile being shown; it is the userId in every request and the chat target for the
     * message button.
     */
    private String mOtherUid;

    /**
     * Only stores the request helpers, context and id; no view work happens here because the
     * layout is not inflated until onCreate.
     */
    public UserDetailDialog(final Context context, String uId) {
        super(context, R.style.dialog);
        httpGetRequest = new HttpGetRequest();
        httpPostRequest = new HttpPostRequest();
        //完成相关初始化工作
        this.context = context;
        mOtherUid = uId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_bottom_user_detail, null);
        setContentView(inflate);
        // Anchors the window to the bottom edge and stretches it to full screen width, while its
        // height follows the content.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Binding must come before initData, because the response handlers write into the bound
        // view fields.
        ButterKnife.bind(this, inflate);
        initData();

    }

    /**
     * The three requests are fired without waiting on each other, so responses may arrive in any
     * order; each case in onSuccess touches only its own views.
     */
    public void initData() {
        HashMap<String, String> paramsuserDetail = ParamUtils.getParamsuserDetail(mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.1:81/user/detail", paramsuserDetail, this, 0);
        initFollowed();
        initConsumption();
    }

    /**
     * Asks whether the viewer follows the shown user; the answer sets isFollowed and the follow
     * button icon.
     */
    private void initFollowed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.1:81/fan/followed", map, this, 0);
    }

    /**
     * Asks for the shown user's balance in coins, with CNY as the cash currency; the response
     * fills the balance and total spending text.
     */
    private void initConsumption() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currency", "COIN");
        map.put("cashCurrency", "CNY");
        map.put("userId", mOtherUid);
        httpPostRequest.requestPost("http://203.0.113.1:81/account/balance/other", map, this, 0);
    }

    /**
     * Parsed balance response, kept after its values are displayed.
     */
    private Otherbalancebean blanceBean;

    /**
     * Apart from the user detail, handlers parse the response without a null check on the bean or
     * its data.
     */
    @Override
    public void onSuccess(String url, String result, int requestType) {
        switch (url) {
            case "http://203.0.113.1:81/user/detail"://获取用户的详细信息
                OtherUserBean bean = JsonObjectUtils.parseJsonToBean(result, OtherUserBean.class);
                // A missing or unparsable detail leaves every profile view as the layout defines
                // it.
                if (bean == null || bean.getData() == null) {
                    break;
                }
                mOtherUserBean = bean.getData();
                tvUserName.setText(mOtherUserBean.getName());
                ImageUtils.loadRoundImage(context, mOtherUserBean.getAvatar(), imgUserAvater);
                tvId.setText("ID：" + mOtherUserBean.getId());
                // The text beside the sex icon gets the age value, not a sex label.
                sexTv.setText(mOtherUserBean.getAge());
                // Only "1" selects the male icon; any other value, null included, selects the
                // female one.
                if (TextUtils.equals("1", mOtherUserBean.getSex())) {
                    sex.setBackground(context.getDrawable(R.mipmap.male2));
                } else {
                    sex.setBackground(context.getDrawable(R.mipmap.female2));
                }
                List<String> list = mOtherUserBean.getTags();
                // Example: tags ["a","b"] hide the empty-tag text, show "#a#" and "#b#", and leave
                // the third tag view as laid out; tags past the third are never shown.
                if (list.size() == 0) {
                    emptyTag.setVisibility(View.VISIBLE);
                } else {
                    emptyTag.setVisibility(View.GONE);
                }
                if (list.size() > 0) {
                    tag.setText("#" + list.get(0) + "#");
                    tag.setVisibility(View.VISIBLE);
                }
                if (list.size() > 1) {
                    tag2.setText("#" + list.get(1) + "#");
                    tag2.setVisibility(View.VISIBLE);
                }
                if (list.size() > 2) {
                    tag3.setText("#" + list.get(2) + "#");
                    tag3.setVisibility(View.VISIBLE);
                }
                // An empty signature keeps whatever introduction text the layout holds.
                if (!TextUtils.isEmpty(mOtherUserBean.getSignature())) {
                    tvIntroduction.setText(mOtherUserBean.getSignature());
                }
                // An age of "0" is treated like no age and hides the age row.
                if (TextUtils.isEmpty(mOtherUserBean.getAge()) || mOtherUserBean.getAge().equals("0")) {
                    tvAge.setVisibility(View.GONE);
                } else {
                    tvAge.setText("年龄： " + mOtherUserBean.getAge());
                }
                if (TextUtils.isEmpty(mOtherUserBean.getHeight())) {
                    tvHight.setVisibility(View.GONE);
                } else {
                    tvHight.setText("身高： " + mOtherUserBean.getHeight());
                }
                // The placeholder shows only when height, age and city are all empty; an age of
                // "0" counts as present here, so it hides the age row but not the placeholder.
                if (TextUtils.isEmpty(mOtherUserBean.getHeight()) && TextUtils.isEmpty(mOtherUserBean.getAge()) && TextUtils.isEmpty(mOtherUserBean.getCity())) {
                    emptyData.setVisibility(View.VISIBLE);
                } else {
                    emptyData.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mOtherUserBean.getCity())) {
                    tvCity.setVisibility(View.GONE);
                } else {
                    tvCity.setText("地址： " + mOtherUserBean.getCity());
                }
                switch (mOtherUserBean.getStatus().getOnline()) {
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                    case 3:

                        break;
                    case 4:

                        break;
                }
                break;
            case "http://203.0.113.1:81/fan/followed"://获取关注信息
                // The data boolean is the follow state: not followed shows the follow icon,
                // followed shows the other one.
                FollowedAndLikedBean bean1 = JsonObjectUtils.parseJsonToBean(result, FollowedAndLikedBean.class);
                isFollowed = bean1.getData();
                if (!isFollowed) {
                    btFloww.setBackground(context.getDrawable(R.mipmap.ic_user_flow));
                } else {
                    btFloww.setBackground(context.getDrawable(R.mipmap.ic_user_no_flow));
                }
                break;
            // Follow and unfollow share one handler. The local flag is set from the endpoint that
            // succeeded instead of re-querying.
            case "http://203.0.113.1:81/fan/follow":
            case "http://203.0.113.1:81/fan/unfollow":
                isFollowed = "http://203.0.113.1:81/fan/follow".equals(url);
                if (!isFollowed) {
                    ToastUtils.show("取消关注");
                    btFloww.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_flow));
                } else {
                    ToastUtils.show("已关注");
                    btFloww.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_no_flow));
                }
                break;
            case "http://203.0.113.1:81/account/balance/other":
                // Balance and total spending are turned into text by appending an empty string, so
                // they display in their default string form.
                blanceBean=JsonObjectUtils.parseJsonToBean(result,Otherbalancebean.class);
                tvBalance.setText(blanceBean.getData().getBalance()+"");
                tvSumOutcome.setText(blanceBean.getData().getSumOutcome()+"");
                break;
        }
    }

    @Override
    public void onFaild(String url, String error, int requestType) {

    }

    /**
     * Profile data from the latest detail response; null until that response parses.
     */
    private OtherUserBean.DataBean mOtherUserBean;

    /**
     * Shared handler for the follow, message and more buttons, wired up by the binding class.
     */
    @OnClick({R.id.bt_floww, R.id.bt_sendmessage ,R.id.bt_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_floww://关注
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", mOtherUid);
                // The endpoint is picked from the current flag, and the flag changes only when
                // that response succeeds, so a second tap before then sends the same request
                // again.
                if (isFollowed) {
                    httpPostRequest.requestPost("http://203.0.113.1:81/fan/unfollow", map, this, 0);
                } else {
                    httpPostRequest.requestPost("http://203.0.113.1:81/fan/follow", map, this, 0);

                }
                break;
            case R.id.bt_more://更多
                // The menu's commit action opens the report screen with no extras.
                SelectMenuDialog dialog = new SelectMenuDialog(getContext());
                dialog.setOnCommitClickListener(new SelectMenuDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        getContext().startActivity(new Intent(getContext(), ReportingActivity.class));
                    }
                });
                dialog.show();
                break;
            case R.id.bt_sendmessage://发信息
                // An empty id skips the chat, but the dialog is still dismissed.
                if (!TextUtils.isEmpty(mOtherUid)) {
                    SessionHelper.startP2PSession(getContext(), mOtherUid);
                }
                dismiss();
                break;

        }
    }


}
