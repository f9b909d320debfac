/*
 * Connects a UserDetailDialog to its inflated layout. The constructor looks up each view by id,
 * stores it in the dialog's matching field and routes clicks on the follow, message and more
 * buttons to the dialog's onClick. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding. Every lookup is required, so a layout that lacks any of these
 * ids, or has one with the wrong widget type, fails while binding and not later.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UserDetailDialog_ViewBinding<T extends UserDetailDialog> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View btFlowwView;

  private View btSendmessageView;

  private View btMoreView;

  public UserDetailDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.imgUserAvater = finder.findRequiredViewAsType(source, R.id.img_user_avater, "field 'imgUserAvater'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rlUser = finder.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.llCoins = finder.findRequiredViewAsType(source, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.llIntroduction = finder.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    target.emptyTag = finder.findRequiredViewAsType(source, R.id.empty_tag, "field 'emptyTag'", TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.tag2 = finder.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = finder.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.llTag = finder.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHight = finder.findRequiredViewAsType(source, R.id.tv_hight, "field 'tvHight'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llDetails = finder.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // Views that have both a field and a click handler are found once, cast for the field and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.bt_floww, "field 'btFloww' and method 'onClick'");
    target.btFloww = finder.castView(view, R.id.bt_floww, "field 'btFloww'", ImageView.class);
    btFlowwView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sendmessage, "field 'btSendmessage' and method 'onClick'");
    target.btSendmessage = finder.castView(view, R.id.bt_sendmessage, "field 'btSendmessage'", ImageView.class);
    btSendmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyData = finder.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSumOutcome = finder.findRequiredViewAsType(source, R.id.tv_sumOutcome, "field 'tvSumOutcome'", TextView.class);
    // The more button has no field in the dialog, so it is only found and given a listener,
    // without a cast.
    view = finder.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    btMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the layout be released even if the dialog object lives
    // on.
    target.imgUserAvater = null;
    target.tvUserName = null;
    target.tvId = null;
    target.sex = null;
    target.sexTv = null;
    target.sexRl = null;
    target.status = null;
    target.rlUser = null;
    target.llCoins = null;
    target.tvIntroduction = null;
    target.llIntroduction = null;
    target.emptyTag = null;
    target.tag = null;
    target.tag2 = null;
    target.tag3 = null;
    target.llTag = null;
    target.tvAge = null;
    target.tvHight = null;
    target.tvCity = null;
    target.llDetails = null;
    target.btFloww = null;
    target.btSendmessage = null;
    target.emptyData = null;
    target.tvBalance = null;
    target.tvSumOutcome = null;

    // Listeners are detached before the references are cleared, because the stored views are the
    // only handle on them here.
    btFlowwView.setOnClickListener(null);
    btFlowwView = null;
    btSendmessageView.setOnClickListener(null);
    btSendmessageView = null;
    btMoreView.setOnClickListener(null);
    btMoreView = null;

    this.target = null;
  }
}
