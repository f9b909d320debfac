/*
 * Lets the user pick a start and end date, query the room bill summary for that range, and show
 * the history earnings and withdraw amount. Both dates start at the current time. Each date label
 * opens a bottom date dialog, and committing a date writes both the matching long field and the
 * label text. The find button posts the user id and the two stamps. The isFind flag blocks a
 * second post until onSuccess or onFaild clears it.
 */
package com.cn.obbedex.activity.union;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.union.UnionRoomBillBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.DateDialog;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.DialogUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class UnionRoomBillFindActivity extends BaseHttpActivity {

  TextView tv_start_date;
  TextView tv_end_date;
  TextView tv_history_earnings;
  TextView tv_withdraw;

  /**
   * Set just before the post and cleared by both result callbacks for the trace URL, so only one
   * query is in flight at a time.
   */
  boolean isFind = false;

  /**
   * Epoch millisecond stamps sent as the query range. Both hold the same instant after setInitDate
   * until a dialog commit replaces one of them.
   */
  long startDate;
  long endDate;

  @Override
  protected int getLayoutById() {
    return R.layout.activity_union_room_bill_find;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setInitDate();
  }

  @Override
  public void onSuccess(String url, String result, int requestCode) {
    switch (url) {
      case "http://203.0.113.1:81/voice-room/getRoomTrace":
        // Cleared before parsing so the next find click can post again.
        isFind = false;
        BaseObjectBean<UnionRoomBillBean> bean1 = parseJsonToBean(result, new TypeToken<BaseObjectBean<UnionRoomBillBean>>() {
        }.getType());
        UnionRoomBillBean compactBillBean1 = bean1.getData();
        setViewData(compactBillBean1);
        break;
    }
  }

  @Override
  public void onFaild(String url, String result, int requestCode) {
    switch (url) {
      case "http://203.0.113.1:81/voice-room/getRoomTrace":
        isFind = false;
        break;
    }
  }

  /**
   * Reached through the listeners set by the view binding. The date cases pass the clicked label
   * along so the dialog knows which stamp to update.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
        case R.id.tv_find:
          getRoomTrace();
        break;
      case R.id.tv_start_date:
        DialogUtil.showDialogBottom(getDateDialog(tv_start_date));
        break;
      case R.id.tv_end_date:
        DialogUtil.showDialogBottom(getDateDialog(tv_end_date));
        break;
    }
  }

  private void setInitDate() {
    Date data = new Date();
    // One Date feeds both the label and the two stamps, so the shown text and the sent range start
    // from the same instant.
    String date = DateUtils.stampToDate4(data);
    startDate = data.getTime();
    endDate = data.getTime();
    tv_start_date.setText(date);
    tv_end_date.setText(date);
  }

  private DateDialog getDateDialog(TextView view) {
    DateDialog dateDialog = new DateDialog(this);
    dateDialog.setCancelable(true);
    dateDialog.setCanceledOnTouchOutside(true);
    dateDialog.setOnCommitClickListener(new DateDialog.OnCommitClickListener() {
      @Override
      public void onCommitClick(long date) {
        try {
          // The view passed in decides whether the start or end stamp changes. Any other view
          // would only get its text set.
          switch (view.getId()) {
            case R.id.tv_start_date:
              startDate = date;
              break;
            case R.id.tv_end_date:
              endDate = date;
              break;
          }
          // Committed dates are formatted with stampToDate5, while setInitDate used stampToDate4.
          String dateStr = DateUtils.stampToDate5(date);
          view.setText(dateStr);
        } catch (Exception e) {
        }
      }
    });
    return dateDialog;
  }

  private void getRoomTrace() {
    if (!isFind) {
      isFind = true;
      mPostRequest.requestPost2("http://203.0.113.1:81/voice-room/getRoomTrace", HttpParam.getRoomTrace(User.getAppUserId(), startDate,endDate), this, 0);
    }
  }

  private void setViewData(UnionRoomBillBean data) {
      // A missing data object leaves the previous figures on screen.
      if (data==null)
        return;
    tv_history_earnings.setText(String.valueOf(data.getHistoryEarnings()));
    tv_withdraw.setText(String.valueOf(data.getWithdrawAmount()));

  }
}
