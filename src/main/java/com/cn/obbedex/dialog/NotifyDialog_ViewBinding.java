/*
 * Finds the btn_tip and close views in the source and routes their clicks to NotifyDialog.onClick.
 * unbind removes those listeners and clears the references, and may run only once.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class NotifyDialog_ViewBinding<T extends NotifyDialog> implements Unbinder {
  protected T target;

  private View btnTipView;

  private View closeView;

  public NotifyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the method in its message.
    view = finder.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    btnTipView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnTipView.setOnClickListener(null);
    btnTipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    this.target = null;
  }
}
