/*
 * Binds AvchantBalanceTipDialog's two buttons. Each is looked up, stored on the dialog and given a
 * debounced listener that calls the dialog's onClick, which tells them apart by id. unbind clears
 * both fields, removes both listeners and drops the target, throwing if run a second time.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AvchantBalanceTipDialog_ViewBinding<T extends AvchantBalanceTipDialog> implements Unbinder {
  protected T target;

  /**
   * This field and the next keep the ok and cancel views so unbind can remove their listeners.
   */
  private View view2131296513;

  private View view2131296506;

  public AvchantBalanceTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    view2131296506 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;
    target.btn_cancel = null;

    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;

    this.target = null;
  }
}
