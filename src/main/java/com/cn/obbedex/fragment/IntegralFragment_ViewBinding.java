/*
 * A Butter Knife Unbinder that fills IntegralFragment's coin_value and gives three views debounced
 * click listeners, each forwarding to onViewClicked. The constructor binds everything. unbind
 * clears the field, detaches the listeners and drops the fragment reference, and may run only
 * once.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class IntegralFragment_ViewBinding<T extends IntegralFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View recordView;

  private View integralView;

  private View exchangeView;

  public IntegralFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when the id is missing from source, and the description string names
    // the field or method in that error.
    target.coin_value = finder.findRequiredViewAsType(source, R.id.coin_value, "field 'coin_value'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral_record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral, "method 'onViewClicked'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral_exchange, "method 'onViewClicked'");
    exchangeView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coin_value = null;

    recordView.setOnClickListener(null);
    recordView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;

    // Clearing target last is what lets a repeated unbind be detected.
    this.target = null;
  }
}
