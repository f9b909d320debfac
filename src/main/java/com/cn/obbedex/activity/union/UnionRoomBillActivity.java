/*
 * Shows a union's room earnings and opens the room bill, withdrawal and gift-list flows. initData
 * posts getRoomTrace, and onSuccess parses the reply and hands the bill to setViewData, which
 * fills seven text views. Withdrawal first requires the user's authentication flag to be 1, or
 * else shows RealIntegralDialog. Withdrawal and the gift list both go through a second-password
 * check: RedeemPasswordActivity when a second password is set, PasswordSetActivity when it is not,
 * and each passes a string naming its flow.
 */
package com.cn.obbedex.activity.union;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.union.UnionRoomBillBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.real.RealIntegralDialog;
import com.google.gson.reflect.TypeToken;

public class UnionRoomBillActivity extends BaseHttpActivity {

    String TAG = "UnionRoomBillActivity";

    /**
     * Two sets of text views: the second set repeats today, yesterday and week, and has no copy of
     * the history value.
     */
    TextView tv_today_earnings;
    TextView tv_yesterday_earnings;
    TextView tv_week_earnings;
    TextView tv_history_earnings;
    TextView tv_today_earnings2;
    TextView tv_yesterday_earnings2;
    TextView tv_week_earnings2;


    @Override
    protected int getLayoutById() {
        return R.layout.activity_union_room_bill;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getRoomTrace();
    }

    @Override
    public void onSuccess(String url, String result, int index) {
        switch (url) {
            // The reply is matched on the exact request URL used in getRoomTrace.
            case "http://203.0.113.10:81/voice-room/getRoomTrace":
                BaseObjectBean<UnionRoomBillBean> billBean = parseJsonToBean(result, new TypeToken<BaseObjectBean<UnionRoomBillBean>>() {
                }.getType());
                // If the reply has no data, setViewData returns early and the text views keep what
                // the layout gave them.
                UnionRoomBillBean roomBillBean = billBean.getData();
                setViewData(roomBillBean);
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int index) {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_union_room) {
            // 公会房间账单
            Intent intent = new Intent(UnionRoomBillActivity.this, UnionRoomBillFindActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_withdraw_cash) {
            // 公会账单提现
            if (User.getUserBean().getAuthenticationFlag() == 1) {
                // 实名认证
                checkSecondPasswordIntegral();
            } else {
                // 弹出实名认证弹框
                RealIntegralDialog.getInstance().show(UnionRoomBillActivity.this.getSupportFragmentManager(), TAG);
            }
        } else if (id == R.id.ll_gift_list) {
            // 公会礼物列表
            checkSecondPasswordProps();
        }
    }

    private void setViewData(UnionRoomBillBean dataBean) {
        if (dataBean == null) {
            return;
        }

        // Values are shown in their default string form with no number formatting, unlike the
        // TextUtil.numberFormat used for the gift total.
        tv_today_earnings.setText(dataBean.getTodayEarnings() + "");
        tv_yesterday_earnings.setText(dataBean.getYesterdayEarnings() + "");
        tv_week_earnings.setText(dataBean.getWeekEarnings() + "");
        tv_history_earnings.setText(dataBean.getHistoryEarnings() + "");
        tv_today_earnings2.setText(dataBean.getTodayEarnings() + "");
        tv_yesterday_earnings2.setText(dataBean.getYesterdayEarnings() + "");
        tv_week_earnings2.setText(dataBean.getWeekEarnings() + "");
    }

    private void checkSecondPasswordIntegral() {
        // Either a null user bean or a flag other than 1 leads to PasswordSetActivity.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            // 有二级密码
            RedeemPasswordActivity.actionStart(this, "UnionWithdrawResultActivity");
        } else {
            // 无二级密码
            PasswordSetActivity.actionStart(this, "UnionWithdrawResultActivity");
        }
    }

    private void checkSecondPasswordProps() {
        // Same check as checkSecondPasswordIntegral; only the flow name passed to the next screen
        // differs.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {
            // 有二级密码
            RedeemPasswordActivity.actionStart(this, "UnionGiftListActivity");
        } else {
            // 无二级密码
            PasswordSetActivity.actionStart(this, "UnionGiftListActivity");
        }
    }

    private void getRoomTrace() {
        // Same request and arguments as in UnionGiftListActivity, and both replies are parsed as
        // UnionRoomBillBean.
        mPostRequest.requestPost2("http://203.0.113.10:81/voice-room/getRoomTrace", HttpParam.getRoomTrace(User.getAppUserId(), 0L, 0L), UnionRoomBillActivity.this, 0);
    }

}
