/*
 * Shows the withdrawable amount of the room trace and lets the user submit a withdrawal of it.
 * Each onResume reloads both the withdraw account and the trace, with zero start and end, and
 * onSuccess stores them in commonBean and roomBillBean. The confirm button opens a bottom popup
 * only when the CNY value exceeds 100. The popup's confirm posts the withdrawal with the stored
 * account, the trace date and the second password from the launching intent. A successful post
 * finishes the screen.
 */
package com.cn.obbedex.activity.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.WithdrawActivity2;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.bean.union.UnionRoomBillBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.PopupWindowUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.BrandTextView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class UnionWithdrawResultActivity extends BaseHttpActivity {

  LinearLayout ll,ll_bank;
  TextView tv_money;
  TextView bt_confirm;
  ImageView iv_back;
  BrandTextView btv_integral;

  /**
   * Latest trace result, null until the first response. setViewData overwrites it even with null.
   */
  UnionRoomBillBean roomBillBean;
  WithDrawMessageBean commonBean;

  /**
   * Filled from the intent extras written by actionStart.
   */
  private String secondPassword;
  private String activityName;

  PopupWindow popupWindow;

  @Override
  protected int getLayoutById() {
    return R.layout.activity_union_withdraw_result;
  }

  /**
   * Extras are keyed second_password and activity, matching the reads in initData.
   */
  public static void actionStart(Context context, String secondPassword,String activity) {
    Intent intent = new Intent(context, UnionWithdrawResultActivity.class);
    intent.putExtra("second_password", secondPassword);
    intent.putExtra("activity", activity);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    super.initView();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    secondPassword = getIntent().getStringExtra("second_password");
    activityName = getIntent().getStringExtra("activity");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading here means that returning from the screen opened by ll_bank picks up a newly set
    // account.
    getData();
  }

  @Override
  protected void initEvent() {
    super.initEvent();

    ll_bank.setOnClickListener(v -> startActivity(WithdrawActivity2.class));
    bt_confirm.setOnClickListener(v ->
        {
          showPopupWindow();
        }
    );
    iv_back.setOnClickListener(v -> {
      finish();
    });
  }

  @Override
  public void onSuccess(String url, String result, int requestCode) {
    switch (url) {
      case "http://203.0.113.1:81/voice-room/getRoomTrace":
        BaseObjectBean<UnionRoomBillBean> bean1 = parseJsonToBean(result, new TypeToken<BaseObjectBean<UnionRoomBillBean>>() {
        }.getType());
        UnionRoomBillBean compactBillBean1 = bean1.getData();
        setViewData(compactBillBean1);
        break;
      case "http://203.0.113.1:81/account/roomTraceWithDraw":
        finish();
        break;
      case "http://203.0.113.1:81/account/withdraw-account/query":
        // Only stored here; roomTraceWithdraw reads the account from it.
        commonBean = parseJsonToBean(result, WithDrawMessageBean.class);
        break;
    }
  }

  @Override
  public void onFaild(String url, String result, int requestCode) {
    switch (url) {

    }
  }

  private void showPopupWindow() {
    // Example: a getWithdrawCny of 100 shows the toast, while 100.01 opens the popup. A null
    // roomBillBean also shows the toast.
    if (roomBillBean != null && roomBillBean.getWithdrawCny().doubleValue() > 100) {
      View inflate = getLayoutInflater().inflate(R.layout.popup_window_withdraw, null);
      TextView tv_money = inflate.findViewById(R.id.tv_money);
      tv_money.setText("提现金额：" + roomBillBean.getWithdrawCny().doubleValue()+"元");
      inflate.findViewById(R.id.bt_confirm).setOnClickListener(v -> {
        roomTraceWithdraw();
        popupWindow.dismiss();
      });
      popupWindow = PopupWindowUtil.makePopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
      // Dims the window to half alpha while the popup is up; the dismiss listener below restores
      // it to 1.
      PopupWindowUtil.setBackgroundAlpha(0.5f, this);
      popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          PopupWindowUtil.setBackgroundAlpha(1f, UnionWithdrawResultActivity.this);
        }
      });
    }else {
      ToastUtils.show("最低提现金额需要大于100元");
    }
  }

  private void setViewData(UnionRoomBillBean data) {
    roomBillBean = data;
    if (data != null){
      UnionRoomBillBean finalCompactBillBean = data;
      btv_integral.setText(String.valueOf(data.getWithdrawAmount()));
      tv_money.setText("可提现金额: " + finalCompactBillBean.getWithdrawCny()+"元");
    }
  }

  private void getData() {
    getHttp("http://203.0.113.1:81/account/withdraw-account/query", new HashMap());
    // Zero start and end stamps are passed here, unlike the ranged query in
    // UnionRoomBillFindActivity.
    mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/getRoomTrace", HttpParam.getRoomTrace(User.getAppUserId(), 0,0), this, 0);
  }

  //工会讨论房提现
  private void roomTraceWithdraw(){
    // Does nothing if either response has not arrived yet. An empty account gives a toast instead
    // of a post.
    if (roomBillBean != null && commonBean != null && commonBean.getData() != null) {
      if (TextUtils.isEmpty(commonBean.getData().getAccount())) {
        ToastUtils.show("请设置提现账户");
        return;
      }
      // The amount sent is getWithdrawAmount, the figure shown in btv_integral, not the CNY value
      // checked in showPopupWindow.
      mPostRequest.requestPost2("http://203.0.113.1:81/account/roomTraceWithDraw", HttpParam.roomTraceWithdraw(User.getAppUserId(), roomBillBean.getWithdrawAmount().toString(), commonBean.getData().getAccount(), roomBillBean.getDate(), secondPassword), this, 0);
    }
  }
}
