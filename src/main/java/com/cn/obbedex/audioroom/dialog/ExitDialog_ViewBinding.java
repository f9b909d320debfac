/*
 * Attaches debounced click listeners to the iv_exit and iv_keep views of an ExitDialog and routes
 * both to its onClick. Neither view is stored on the dialog. unbind detaches the listeners once
 * and throws if called again.
 */
package com.cn.obbedex.audioroom.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ExitDialog_ViewBinding<T extends ExitDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this listener. The dialog has no field for it.
   */
  private View exitView;

  private View keepView;

  public ExitDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: a layout without iv_exit makes binding throw.
    view = finder.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_keep, "method 'onClick'");
    keepView = view;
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
    // A second call fails here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    exitView.setOnClickListener(null);
    exitView = null;
    keepView.setOnClickListener(null);
    keepView = null;

    this.target = null;
  }
}
