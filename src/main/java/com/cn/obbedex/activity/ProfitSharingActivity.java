/*
 * Shows the invite-and-earn screen. On start it fills in the invite code, invite count and balance
 * from three requests. It lets the user copy the code, share an invite link through Facebook or
 * Twitter, or start a withdrawal. Every response arrives in onSuccess, which picks a handler by
 * matching the request URL, so each string there must equal the one used when sending. A
 * withdrawal first queries the withdraw account, then moves on to an account screen or a password
 * screen.
 */
package com.cn.obbedex.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.bean.InvitePeopleBean;
import com.cn.obbedex.bean.PersonBean;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.ShareDialog;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.FormatUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class ProfitSharingActivity extends BaseHttpActivity {
    public static final String TAG = "ProfitSharingActivity";

    @Override
    protected int getLayoutById() {
        return R.layout.activity_profit_sharing;
    }

    /**
     * Filled in by ProfitSharingActivity_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Set from the balance response and stays null until that response arrives.
     */
    private BalanceBean.DataBean balance;
    private ShareDialog mShareDialog;
    private String icon = "http://assets.example/banner/Mask%20%283%29.png";
    /**
     * Built when the activity object is created, using the user id at that moment.
     */
    private String url = "http://share.example:8001/share.php?shareid=" + User.getUser_id();
    private String desc = "送你100金币（可提现），快来和我一起撩小姐姐吧！";

    @Override
    public void onSuccess(String url, String response, int code) {
        // The url parameter names the request that produced response and shadows the url field, so
        // the cases compare request URLs, not the share link.
        switch (url) {
            case "http://203.0.113.10:81/user/invite-count":
                InvitePeopleBean peopleBean = this.parseJsonToBean(response, InvitePeopleBean.class);
                // Appending an empty string turns the count into text, so setText receives a
                // string whatever type getData returns.
                tvCount.setText(peopleBean.getData() + "");
                break;
            case "http://203.0.113.10:81/account/balance":
                BalanceBean balanceBean = this.parseJsonToBean(response, BalanceBean.class);
                this.balance = balanceBean.getData();
                // Zero is shown as a plain 0 without going through the formatter; any other value
                // is formatted by FormatUtils with 0 as its second argument.
                if (balance.getBalance() != 0) {
                    tvMoney.setText(FormatUtils.formatNumberWithMarkSplit(balance.getBalance(), 0));
                } else {
                    tvMoney.setText("0");
                }
                break;
            case "http://203.0.113.10:81/user/detail":
                PersonBean personBean = this.parseJsonToBean(response, PersonBean.class);
                PersonBean.DataBean userData = personBean.getData();
                // Once this response arrives, the server's invite code replaces the user id that
                // initData showed.
                tvInviteCode.setText(userData.getInviteCode());
                break;
            case "http://203.0.113.10:81/account/withdraw-account/query":
                commonBean = parseJsonToBean(response, WithDrawMessageBean.class);
                // Only a 200 code goes on; any other code does nothing here.
                if (commonBean.getCode() == 200) {
                    // With no account data, the code opens WithdrawActivity2 and returns without
                    // checking the password.
                    if (commonBean.getData() == null){
                        startActivity(WithdrawActivity2.class);
                        return;
                    }
                    // The account's pay method is saved for this user before the password step.
                    User.putWithdrawType(User.getAppUserId(), commonBean.getData().getPayMethod());
                    checkSecondPassword();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int code) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the user id until the user-detail response supplies the invite code.
        tvInviteCode.setText(User.getUser_id());

        mShareDialog = new ShareDialog(this, false);

        // initFacebook must run before any share click, because onFaceBookClick uses the
        // shareDialog it creates.
        initFacebook();
        mShareDialog.setOnShareButtonClickListener(new ShareDialog.OnShareButtonClickListener() {
            @Override
            public void onInstagramClick() {

            }

            @Override
            public void onWhatsappFriendClick() {

            }

            @Override
            public void onFaceBookClick() {
                // If the Facebook dialog cannot show link content, nothing is shared, but the
                // share request below is still sent.
                if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("http://landing.example/index/index/app/code/" + tvInviteCode.getText().toString()))
                            .build();
                    shareDialog.show(linkContent);
                }
                // This request is sent whether or not a share happened; its response matches no
                // case in onSuccess, so it falls to the default.
                getHttp("http://203.0.113.10:81/lottery/share");
            }

            @Override
            public void onTwitterClick() {
                // A malformed URL is only logged, and the share request after it is still sent.
                try {
                    new TweetComposer.Builder(ProfitSharingActivity.this)
                            .url(new URL("http://landing.example/index/index/app/code/" + tvInviteCode.getText().toString()))
                            .show();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                getHttp("http://203.0.113.10:81/lottery/share");
            }
        });

        startLoad();
    }

    private CallbackManager callbackManager;
    private com.facebook.share.widget.ShareDialog shareDialog;

    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new com.facebook.share.widget.ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                ToastUtils.show("Share success");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("Shared Cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Facebook callback manager so that the callback registered in
        // initFacebook receives the share outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the three requests that fill the screen; they may answer in any order, and each
     * response updates only its own view.
     */
    private void startLoad() {
        getHttp("http://203.0.113.10:81/user/invite-count", new HashMap<>());
        getHttp("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail());
        postHttp("http://203.0.113.10:81/account/balance", ParamUtils.getParamsUserBalanceIntegral());
    }

    @OnClick({R.id.tvInviteCode, R.id.viewInvite, R.id.iv_back, R.id.withdraw_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvInviteCode:
                // Copies whatever code is shown, which is the user id until the detail response
                // replaces it.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(tvInviteCode.getText());
                ToastUtils.show("Copied text");
                break;
            case R.id.viewInvite:
                DialogUtil.showDialogBottom(mShareDialog);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.withdraw_ll:
                // FastClick keeps repeated taps from sending several withdraw-account queries.
                if (!FastClick.isFastClick()) {
                    getHttp("http://203.0.113.10:81/account/withdraw-account/query", new HashMap<>());
                }
                break;
        }
    }

    private WithDrawMessageBean commonBean;
    private static final int REQUEST_FOR_WITHDRAW = 118;

    private void checkSecondPassword() {
        // A flag of 1 opens RedeemPasswordActivity; any other value, or no cached user bean, opens
        // PasswordSetActivity. Both screens receive the same target name.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            RedeemPasswordActivity.actionStart(this, "WithdrawResultActivity");
        } else {
            PasswordSetActivity.actionStart(this, "WithdrawResultActivity");
        }
    }

}
