/*
 * Wires LeaveStartActivity's back and confirm views to the same onViewClicked through debouncing
 * listeners, and that method tells them apart by view id. Both views are kept only so unbind can
 * remove their listeners; no activity fields are assigned. A view missing from the layout makes
 * the constructor throw, and a second unbind throws IllegalStateException.
 */
package com.cn.obbedex.activity.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LeaveStartActivity_ViewBinding<T extends LeaveStartActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  private View view2131297863;

  public LeaveStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;

    this.target = null;
  }
}
