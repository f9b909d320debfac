/*
 * Wires both buttons of a RoomCreateDialog to its onClick through debounced listeners in the
 * constructor and detaches them in unbind. Both views must exist in the dialog layout, or
 * findRequiredView fails.
 */
package com.cn.obbedex.acsc.view;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RoomCreateDialog_ViewBinding<T extends RoomCreateDialog> implements Unbinder {
  protected T target;

  private View view2131297904;

  private View view2131298003;

  public RoomCreateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    view2131297904 = finder.findRequiredView(source, R.id.tv_got_it, "method 'onClick'");
    view2131297904.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share the single onClick method, which tells them apart by view id.
    view2131298003 = finder.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    view2131298003.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131298003.setOnClickListener(null);
    view2131298003 = null;

    this.target = null;
  }
}
