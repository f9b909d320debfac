/*
 * Shows the balance and withdrawable amount and submits a withdrawal. Every onResume calls
 * getData, which queries both the withdrawal account and the balance; onSuccess caches the results
 * in mBalance, commonBean and payMethod. The confirm button opens a bottom popup only when the
 * withdrawable amount is at least 100, and the popup's button posts the withdrawal with the second
 * password taken from the launching Intent. A successful withdrawal refreshes the data and opens
 * WithdrawStatusActivity, while the bank row opens WithdrawActivity2 to edit the account.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.PopupWindowUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.BrandTextView;

import java.util.HashMap;

public class WithdrawResultActivity extends BaseHttpActivity {
    private String TAG = WithdrawResultActivity.class.getSimpleName();
    /**
     * Set to true when a withdrawal is posted and cleared only by a failed withdraw reply. After a
     * success it stays true, so later taps on this activity instance post nothing.
     */
    boolean isAccountWithdraw = false;

    LinearLayout ll;
    BrandTextView btv_integral;
    TextView tv_money;
    LinearLayout ll_bank;
    TextView bt_confirm;
    ImageView iv_back;


    private String secondPassword;
    private String withdrawCashAmount;
    private String balance;
    private String activityName;
    private String payMethod;
    private WithDrawMessageBean commonBean;
    private BalanceBean.DataBean mBalance;
    PopupWindow popupWindow;

    /**
     * The extras are stored under "second_password" and "activity" and read back in initData.
     */
    public static void actionStart(Context context, String secondPassword, String activityName) {
        Intent intent = new Intent(context, WithdrawResultActivity.class);
        intent.putExtra("second_password", secondPassword);
        intent.putExtra("activity", activityName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_withdraw_result2;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData(Bundle bundle) {
        // These are null if the activity was started without actionStart's extras.
        secondPassword = getIntent().getStringExtra("second_password");
        activityName = getIntent().getStringExtra("activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from WithdrawActivity2 picks up the
        // edited account.
        getData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        ll_bank.setOnClickListener(v -> {
            startActivity(WithdrawActivity2.class);
        });
        bt_confirm.setOnClickListener(v -> {
            showPopupWindow();
        });
        iv_back.setOnClickListener(v -> finish());
    }

    @Override
    public void onSuccess(String url, String data, int code) {
        switch (url) {
            case "http://203.0.113.10:81/account/balance":
                // mBalance is kept for the popup threshold and the withdraw request; the two
                // strings feed the labels.
                BalanceBean balanceBean = parseJsonToBean(data, BalanceBean.class);
                mBalance = balanceBean.getData();
                balance = "" + mBalance.getBalance();
                withdrawCashAmount = String.valueOf(mBalance.getWithdrawCashAmount());
                btv_integral.setText(String.valueOf(mBalance.getBalance()));
                tv_money.setText("可提现金额: " + withdrawCashAmount + "元");
                break;
            case "http://203.0.113.10:81/account/withdraw":
                // The flag is set again before refreshing; then the status screen opens on top of
                // this one.
                isAccountWithdraw = true;
                getData();
                startActivity(new Intent(this, WithdrawStatusActivity.class));
                break;
            case "http://203.0.113.10:81/account/withdraw-account/query":
                commonBean = parseJsonToBean(data, WithDrawMessageBean.class);
                // Only a 200 reply with data stores the pay method per user through
                // User.putWithdrawType. If data is null, commonBean is still assigned, and
                // accountWithdraw then sends nothing.
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() != null) {
                        User.putWithdrawType(User.getAppUserId(), commonBean.getData().getPayMethod());
                        payMethod = commonBean.getData().getPayMethod();
                    }
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String data, int code) {
        switch (url) {
            // Only a failed withdraw reply re-enables posting; failures on other URLs change
            // nothing.
            case "http://203.0.113.10:81/account/withdraw":
                isAccountWithdraw = false;
                break;
        }
    }

    private void showInventoryPasswordDialog() {
    }

    private void showPopupWindow() {
        // The check uses >=, so exactly 100 opens the popup and 99.99 is refused. The toast also
        // appears while mBalance is still null because the balance reply has not arrived.
        if (mBalance != null && mBalance.getWithdrawCashAmount() >= 100) {
            View view = getLayoutInflater().inflate(R.layout.popup_window_withdraw, null);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_money.setText("提现金额：" + mBalance.getWithdrawCashAmount() + "元");
            View button = view.findViewById(R.id.bt_confirm);
            button.setOnClickListener(v -> {
                // Posts the withdrawal, then dismisses the popup; the dismiss listener restores
                // the window alpha.
                accountWithdraw(secondPassword);
                popupWindow.dismiss();
            });
            popupWindow = PopupWindowUtil.makePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
            // Dims the window behind the popup to half alpha until onDismiss sets it back to 1.0.
            PopupWindowUtil.setBackgroundAlpha(0.5f, this);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupWindowUtil.setBackgroundAlpha(1.0f, WithdrawResultActivity.this);
                }
            });
        } else {
            ToastUtils.show("最低提现金额需要大于100元");
        }
    }

    /**
     * 获取提现账户和余额
     */
    private void getData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Both requests go out back to back in no fixed reply order, and the withdraw path needs
        // both replies.
        getHttp("http://203.0.113.10:81/account/withdraw-account/query", mHashMap);
        postHttp("http://203.0.113.10:81/account/balance", ParamUtils.getParamsUserBalanceIntegral());
    }

    private void accountWithdraw(String secondPassword) {
        // Posts only when the balance and account data have both arrived and no withdrawal is
        // pending; otherwise it returns silently. The request carries the user id, getBalance() as
        // a string, the saved account number and the second password.
        if (mBalance != null && commonBean != null && commonBean.getData() != null && !isAccountWithdraw) {
            isAccountWithdraw = true;
            postHttp("http://203.0.113.10:81/account/withdraw", HttpParam.manualAccountWithdraw(User.getAppUserId(), String.valueOf(mBalance.getBalance()),commonBean.getData().getAccount(), secondPassword));
        }
    }
}
