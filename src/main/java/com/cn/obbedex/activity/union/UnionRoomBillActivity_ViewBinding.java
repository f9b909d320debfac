/*
 * Binds UnionRoomBillActivity's seven earnings text views and sends clicks on its back, room-bill,
 * withdraw and gift-list views to its onClick. The constructor finds each required view through
 * the Finder, assigns the text views to fields on the target, and keeps each clicked view in a
 * field of its own. unbind nulls the target's text view fields, removes the four listeners and
 * then drops the target, so calling it twice throws IllegalStateException.
 */
package com.cn.obbedex.activity.union;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UnionRoomBillActivity_ViewBinding<T extends UnionRoomBillActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can reach the views whose listeners it must remove.
   */
  private View view2131690345;

  private View view2131690348;

  private View view2131690350;

  private View view2131690351;

  public UnionRoomBillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If any of these views is missing from the layout or is not a TextView, binding fails here
    // with the quoted field name.
    target.tv_today_earnings = finder.findRequiredViewAsType(source, R.id.tv_today_earnings, "field 'tv_today_earnings'", TextView.class);
    target.tv_yesterday_earnings = finder.findRequiredViewAsType(source, R.id.tv_yesterday_earnings, "field 'tv_yesterday_earnings'", TextView.class);
    target.tv_week_earnings = finder.findRequiredViewAsType(source, R.id.tv_week_earnings, "field 'tv_week_earnings'", TextView.class);
    target.tv_history_earnings = finder.findRequiredViewAsType(source, R.id.tv_history_earnings, "field 'tv_history_earnings'", TextView.class);
    // The three views ending in 2 are bound separately and receive duplicate values in
    // setViewData.
    target.tv_today_earnings2 = finder.findRequiredViewAsType(source, R.id.tv_today_earnings2, "field 'tv_today_earnings2'", TextView.class);
    target.tv_yesterday_earnings2 = finder.findRequiredViewAsType(source, R.id.tv_yesterday_earnings2, "field 'tv_yesterday_earnings2'", TextView.class);
    target.tv_week_earnings2 = finder.findRequiredViewAsType(source, R.id.tv_week_earnings2, "field 'tv_week_earnings2'", TextView.class);
    // All four clickable views share the one onClick, which branches on view id, so a new view
    // added here also needs a branch there.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131690345 = view;
    // The debouncing listener ignores a click arriving before the previous one is handled, so one
    // tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_union_room, "method 'onClick'");
    view2131690348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_cash, "method 'onClick'");
    view2131690350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_list, "method 'onClick'");
    view2131690351 = view;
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
    // target becomes null only at the end of a previous unbind, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's earnings fields are null, and setViewData called later would fail
    // on them.
    target.tv_today_earnings = null;
    target.tv_yesterday_earnings = null;
    target.tv_week_earnings = null;
    target.tv_history_earnings = null;
    target.tv_today_earnings2 = null;
    target.tv_yesterday_earnings2 = null;
    target.tv_week_earnings2 = null;

    // Listeners reference target, so removing them keeps the views from holding the activity.
    view2131690345.setOnClickListener(null);
    view2131690345 = null;
    view2131690348.setOnClickListener(null);
    view2131690348 = null;
    view2131690350.setOnClickListener(null);
    view2131690350 = null;
    view2131690351.setOnClickListener(null);
    view2131690351 = null;

    // Set to null last, so that the guard above rejects any further unbind.
    this.target = null;
  }
}
