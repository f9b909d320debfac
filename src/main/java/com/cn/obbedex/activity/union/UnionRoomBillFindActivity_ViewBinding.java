/*
 * Looks up the activity's views in source and assigns its four TextView fields. Clicks on both
 * date labels, the back image and the find button are routed to the activity's onClick. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * nulls the activity fields, removes the listeners and clears target, so a second call throws.
 */
package com.cn.obbedex.activity.union;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UnionRoomBillFindActivity_ViewBinding<T extends UnionRoomBillFindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131231400;

  private View view2131231183;

  private View view2131230926;

  private View view2131230752;

  public UnionRoomBillFindActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tv_start_date' and method 'onClick'");
    target.tv_start_date = finder.castView(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    view2131231400 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClick'");
    target.tv_end_date = finder.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are display-only, so they get no listener and no stored view reference.
    target.tv_history_earnings = finder.findRequiredViewAsType(source, R.id.tv_history_earnings, "field 'tv_history_earnings'", TextView.class);
    target.tv_withdraw = finder.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find, "method 'onClick'");
    view2131230752 = view;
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
    // target doubles as the bound flag, since it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_history_earnings = null;
    target.tv_withdraw = null;

    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;

    this.target = null;
  }
}
