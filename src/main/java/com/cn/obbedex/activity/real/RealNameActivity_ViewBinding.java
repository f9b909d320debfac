/*
 * Binds RealNameActivity's help text view by id. Taps on the back icon and the confirm row go
 * through debounced listeners to onViewClicked, which tells them apart by view id. unbind nulls
 * the field, detaches both listeners and clears target; calling it twice throws
 * IllegalStateException.
 */
package com.cn.obbedex.activity.real;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  private View view2131297107;

  public RealNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_customer_service = finder.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tv_customer_service'", TextView.class);
    // The back icon has no field; it is fetched only to attach the listener and is kept so unbind
    // can detach it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_confirm, "method 'onViewClicked'");
    view2131297107 = view;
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
    // Checked first, so a repeated unbind throws before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_customer_service = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    this.target = null;
  }
}
