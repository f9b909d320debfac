/*
 * Dialog content for posting a paid headline announcement. The price starts from the money
 * argument: it is raised by 500 if it is at least 1000, and otherwise set to 1000. The plus and
 * minus buttons then move it in steps of 500, and minus never goes below the starting price. The
 * current balance is fetched from the server and displayed. Release passes the text and the shown
 * price to the listener. Failure replies appear as a centred toast built from their "msg" field.
 */
package com.cn.obbedex.audioroom.fragment2.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.utils.MoneyShowUtil;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表一条新的公告
 */
public class HeadlinesDialogFragment extends BaseHttpFragment {
    EditText et_content;
    TextView tv_money, tv_money_1;
    OnHeadlinesUpdateListener listener;
    /**
     * Starting price after initMoney has run, and also the lower bound for less.
     */
    int money;

    /**
     * 1000 is the minimum starting price and 500 is the step used both for the raise in initMoney
     * and for the plus and minus buttons.
     */
    int   defaultMoney = 1000;
    int   defaultAdd   = 500;

    public static HeadlinesDialogFragment newInstance(int money, OnHeadlinesUpdateListener listener) {
        HeadlinesDialogFragment fragment = new HeadlinesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("money_key", money);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }


    @Override
    protected void initData() {
        // Reads the value that newInstance put in the arguments; the bundle must be present.
        money = getArguments().getInt("money_key");

        initMoney();
        startLoadCoin();
    }

    @Override
    public void onSuccess(String url, String data, int statusCode) {
        switch (url){
            case "http://203.0.113.10:81/account/balance":
                // The balance is formatted by MoneyShowUtil before it is shown.
                BalanceBean bean = parseJsonToBean(data, BalanceBean.class);
                BalanceBean.DataBean coin = bean.getData();
                tv_money.setText(MoneyShowUtil.moneyNum(String.valueOf(coin.getBalance())));
                break;
        }
    }

    @Override
    public void onFaild(String url, String data, int statusCode) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = JsonObjectUtils.getJsonString(jsonObject,"msg");
            ToastUtils.show(msg, Gravity.CENTER);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.tv_release:
                // The price is read back from the label, which initMoney, less and add fill only
                // with integer strings.
                int m = Integer.parseInt(tv_money_1.getText().toString());
                if (listener != null) {
                    listener.release(et_content.getText().toString(), m);
                }
                break;
            case R.id.iv_less:
                less();
                break;
            case R.id.iv_add:
                add();
                break;
            case R.id.ll_recharge:
                //打开充值页面
                startActivity(new Intent(getActivity(), TopUpActivity3.class));
                break;
            default:
                break;
        }
    }

    /**
     * Examples: 1200 becomes 1700, 1000 becomes 1500, and 800 becomes 1000.
     */
    private void initMoney(){
        if (money>=defaultMoney){
            money += defaultAdd;
        } else {
            money = defaultMoney;
        }
        tv_money_1.setText(String.valueOf(money));
    }

    /**
     * With a floor of 1500, a label of 2500 drops to 2000, while a label of 1700 would give 1200,
     * so it is clamped to 1500.
     */
    private void less() {
        int m = Integer.parseInt(tv_money_1.getText().toString()) - defaultAdd;
        if (m >= money) {
            tv_money_1.setText(String.valueOf(m));
        } else {
            tv_money_1.setText(String.valueOf(money));
        }
    }

    /**
     * Adds one step to the shown price with no upper bound.
     */
    private void add() {
        int m = Integer.parseInt(tv_money_1.getText().toString()) + defaultAdd;
        tv_money_1.setText(String.valueOf(m));
    }



    //接口
    /**
     * 获取余额
     */
    private void startLoadCoin(){
        // Sends the parameters from ParamUtils; the reply is handled by onSuccess under the same
        // endpoint string.
        postHttp("http://203.0.113.10:81/account/balance", ParamUtils.getParamsUserBalanceCoin());
    }


    @Override
    public int getLayoutById() {
        return R.layout.fragment_headlines_dialog;
    }

    /**
     * Callback to the host: cancel for the cancel button, and release with the text and the price
     * read from the label.
     */
    public interface OnHeadlinesUpdateListener {
        void cancel();
        void release(String content, int money);
    }

}
