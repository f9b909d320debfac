/*
 * Shows the integral balance and routes taps to the record screen, the withdraw flow and the
 * exchange flow. The balance is requested in initData and again on every later resume. All
 * responses come back through onSuccess and onFaild, where they are dispatched by exact URL.
 * Withdrawing requires real-name authentication, then a withdraw-account query. A missing account
 * leads to the account screen; otherwise the flow moves on to password entry or setup. The host
 * activity must implement WalletListener, and the coin_value field and click handling are wired by
 * IntegralFragment_ViewBinding.
 */
package com.cn.obbedex.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.IncomeAndExpendDataActivity;
import com.cn.obbedex.activity.WalletListener;
import com.cn.obbedex.activity.WithdrawActivity2;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.real.RealIntegralDialog;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

public class IntegralFragment extends BaseHttpFragment {


    /**
     * Assigned by the view binding. Its text is the shown balance, which is also handed to the
     * record screen.
     */
    TextView coin_value;

    /**
     * Stays false until initData has sent the first request, so an onResume before that sends
     * nothing.
     */
    private boolean hasLoading;
    private WithDrawMessageBean commonBean;
    private BalanceBean.DataBean balance;
    private String TAG="IntegralFragment";

    @Override
    public int getLayoutById() {
        return R.layout.fragment_integral;
    }

    WalletListener walletListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement WalletListener; otherwise this cast throws ClassCastException on
        // attach.
        walletListener= (WalletListener) context;
    }

    @Override
    protected void initData() {

        startLoad();
        hasLoading = true;
    }


    @Override
    public void onResume() {
        super.onResume();

        if (hasLoading) {
            startLoad();
        }
    }


    public void startLoad() {
        // The parameters from getParamsUserBalanceIntegral select the integral balance, and the
        // reply is handled in the balance case of onSuccess.
        postHttp("http://203.0.113.1:81/account/balance",
                ParamUtils.getParamsUserBalanceIntegral()  //Integral
        );
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_integral_record:

                // Passes the balance text currently shown, so it is empty or stale until the
                // balance reply has arrived.
                IncomeAndExpendDataActivity.actionStart(getActivity(), "INTEGRAL", coin_value.getText().toString());
                break;
            case R.id.tv_integral:
                // Only an authentication flag of 1 continues to the withdraw-account query;
                // anything else shows the real-name dialog.
                if (User.getUserBean().getAuthenticationFlag() == 1) {

                    // Rapid repeat taps are dropped, so only one account query is sent.
                    if (!FastClick.isFastClick()) {

                        getHttp("http://203.0.113.1:81/account/withdraw-account/query",new HashMap<>());
                    }
                } else {
                    RealIntegralDialog.getInstance().show(getChildFragmentManager(), TAG);
                }

                break;
            case R.id.tv_integral_exchange:
                checkSecondPassword();
                break;
        }
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        // Cases match on the full URL string, so each label must equal the URL used when the
        // request was sent.
        switch (url) {

            case "http://203.0.113.1:81/account/withdraw-account/query"://收款详情
                commonBean = parseJsonToBean(response, WithDrawMessageBean.class);
                // A 200 response with null data means no withdraw account exists, so the account
                // screen opens instead. Otherwise the pay method is stored under the app user id
                // before the password step.
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() == null) {
                        startActivity(WithdrawActivity2.class);
                        return;
                    }
                    User.putWithdrawType(User.getAppUserId(), commonBean.getData().getPayMethod());
                    //交易密码
                    checkSecondPassword2();

                }
                break;

            // On a successful exchange, the host is asked to refresh its wallet data and a success
            // toast is shown.
            case "http://203.0.113.1:81/account/integralToCoin"://兑换
                walletListener.refreshData();
                ToastUtils.show("兑换成功");
                break;

            case "http://203.0.113.1:81/account/balance": {

                BalanceBean bean = parseJsonToBean(response, BalanceBean.class);
                // The balance is kept in a field as well as shown through String.valueOf.
                balance = bean.getData();
                coin_value.setText(String.valueOf(balance.getBalance()));

            }

            break;

        }
    }

    @Override
    public void onFaild(String url, String error, int requestCode) {
        switch (url){

            // Only a failed exchange is reported. Other failures, including the balance request,
            // leave the screen unchanged.
            case "http://203.0.113.1:81/account/integralToCoin"://兑换
                ToastUtils.show("兑换失败");
                break;
        }
    }

    private void checkSecondPassword() {

        // A second-password flag of 1 opens password entry; a null user bean or any other flag
        // opens password setup. Both receive "IntegralExchangeActivity".
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            RedeemPasswordActivity.actionStart(getActivity(), "IntegralExchangeActivity");
        } else {
            PasswordSetActivity.actionStart(getActivity(), "IntegralExchangeActivity");

        }
    }

    //提现，不同绑定密码
    private void checkSecondPassword2() {
        // Same check as checkSecondPassword, but both screens receive "WithdrawResultActivity".
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            RedeemPasswordActivity.actionStart(getActivity(), "WithdrawResultActivity");
        } else {
            PasswordSetActivity.actionStart(getActivity(), "WithdrawResultActivity");

        }
    }



}
