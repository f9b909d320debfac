/*
 * Binds the name and ID text views of RealNameEndActivity and sends debounced back-icon taps to
 * onViewClicked. unbind nulls both fields, removes the listener from the stored back view and
 * clears target. A second call throws IllegalStateException.
 */
package com.cn.obbedex.activity.real;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RealNameEndActivity_ViewBinding<T extends RealNameEndActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  public RealNameEndActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // The back icon has no field of its own; it is kept only so unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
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

    target.tv_name = null;
    target.tv_id = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
