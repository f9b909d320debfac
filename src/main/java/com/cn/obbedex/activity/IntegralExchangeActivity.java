/*
 * Lets the user convert integral points into coins. initData reads the second password and the
 * return activity name from the intent, then loads the balance. The balance reply fills the header
 * and the amount field and is kept in balance. The fixed-amount buttons and the typed amount each
 * open an IntegralExchangeDialog, whose confirm calls readyToExchange; that checks the amount
 * against balance before posting the exchange with the second password. A successful exchange
 * calls startLoad again so the shown balance updates, and a failed one shows a toast.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.second.UpdateSecondPasswordActivity;
import com.cn.obbedex.adapter.recycler.other.IntegralExchangeAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.IntegralExchangeDialog;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.BrandTextView;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeActivity extends BaseHttpActivity {

    BrandTextView tv_integral;
    RecyclerView recyclerView;
    EditText et_integral;
    TextView tv_integral_content;

    // 二级密码
    private String secondPassword;

    // 跳转的类
    private String activityName;
    // 积分余额
    private BalanceBean.DataBean balance;

    /**
     * secondPassword is sent with every exchange request, while activityName is only passed on to
     * UpdateSecondPasswordActivity.
     */
    public static void actionStart(Context context, String secondPassword, String activityName) {
        Intent intent = new Intent(context, IntegralExchangeActivity.class);
        intent.putExtra("second_password", secondPassword);
        intent.putExtra("activity", activityName);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        switch (url) {
            // Both the label and the input are set to the full balance, so the default amount is
            // everything available. Writing the input also triggers the TextWatcher, which updates
            // the coin-count label.
            case "http://203.0.113.10:81/account/balance":
                //账户余额
                BalanceBean balanceBean = parseJsonToBean(response, BalanceBean.class);
                balance = balanceBean.getData();
                tv_integral.setText(String.valueOf(balance.getBalance()));
                et_integral.setText(String.valueOf(balance.getBalance()));
                break;
            // The balance is fetched again after success instead of being reduced locally.
            case "http://203.0.113.10:81/account/integralToCoin":
                //积分兑换金币
                startLoad();
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int requestCode) {
        // A failed balance request shows nothing; only a failed exchange shows a toast.
        switch (url) {
            case "http://203.0.113.10:81/account/integralToCoin":
                ToastUtils.show("兑换失败");
                break;
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_integral_exchange;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each button passes its fixed amount to the dialog, and readyToExchange still checks
            // that amount against balance on confirm.
            case R.id.ll_200:
                // 兑换200金币
                showIntegralExchangeDialog(200);
                break;
            case R.id.ll_520:
                // 兑换520金币
                showIntegralExchangeDialog(520);
                break;
            case R.id.ll_18800:
                // 兑换18800金币
                showIntegralExchangeDialog(18800);
                break;
            case R.id.tv_confirm:
                //显示兑换金币弹窗
                if (!TextUtils.isEmpty(et_integral.getText())) {
                    showIntegralExchangeDialog(Integer.parseInt(et_integral.getText().toString()));
                }
                break;
            case R.id.tv_update:
                // 更改二级密码
                UpdateSecondPasswordActivity.actionStart(this, activityName);
                break;
            case R.id.iv_clear:
                et_integral.setText("0");
                tv_integral_content.setText("兑换金币数：0");
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // This attaches the watcher that caps the typed amount at the loaded balance.
        initEditText();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        secondPassword = getIntent().getStringExtra("second_password");
        activityName = getIntent().getStringExtra("activity");
        // This is the first balance fetch. Until it arrives, balance is null, so the watcher
        // applies no cap and readyToExchange ignores confirmations.
        startLoad();
    }

    /**
     * Builds a fixed list of amounts, including -1, for IntegralExchangeAdapter, and a tapped row
     * opens the dialog with that number.
     */
    private void initRecyclerView() {
        List<Integer> list = new ArrayList<>();
        list.add(200);
        list.add(600);
        list.add(900);
        list.add(1200);
        list.add(2400);
        list.add(-1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        IntegralExchangeAdapter integralExchangeAdapter = new IntegralExchangeAdapter(this, list, (view, integer) -> showIntegralExchangeDialog(integer));
        recyclerView.setAdapter(integralExchangeAdapter);

    }

    private void initEditText() {
        et_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Clearing the field leaves the label unchanged, since only non-empty text is
                // handled.
                if (!TextUtils.isEmpty(text)) {
                    int integral = Integer.parseInt(text.toString());
                    // When the typed amount exceeds the loaded balance, the field is rewritten to
                    // the balance and the cursor moved to its end; this setText triggers the
                    // watcher again.
                    if (null != balance && integral > balance.getBalance()) {
                        et_integral.setText(String.valueOf(balance.getBalance()));
                        et_integral.setSelection(String.valueOf(balance.getBalance()).length());
                    }
                    tv_integral_content.setText("兑换金币数：" + et_integral.getText());
                }
            }
        });
    }

    /**
     * The confirm listener captures num, so the amount exchanged is the one the dialog was opened
     * with, not whatever the field holds later.
     */
    private void showIntegralExchangeDialog(Integer num) {
        new IntegralExchangeDialog(
                IntegralExchangeActivity.this,
                num,
                view -> readyToExchange(num)
        ).show();
    }

    public void startLoad() {
        // The reply is handled in onSuccess, where it replaces balance and rewrites the amount
        // field.
        postHttp("http://203.0.113.10:81/account/balance",
                ParamUtils.getParamsUserBalanceIntegral());
    }

    private void readyToExchange(Integer num) {
        // Nothing happens while balance is null, that is, before the first balance reply.
        if (null != balance) {
            // The amount is widened to double to compare with the balance, and the sent text is
            // the double's, so 200 is sent as "200.0".
            double amount = num;
            if (amount > balance.getBalance()) {
                ToastUtils.show("账号积分余额不足");
            } else {
                integralToCoin(String.valueOf(amount));
            }
        }
    }

    /**
     * 积分兑换金币
     */
    private void integralToCoin(String num) {
        // The currency is fixed to "INTEGRAL", and the user id comes from User.
        postHttp("http://203.0.113.10:81/account/integralToCoin",
                HttpParam.integralToCoin(
                        User.getAppUserId(),
                        num,
                        "INTEGRAL",
                        secondPassword)
        );
    }
}
