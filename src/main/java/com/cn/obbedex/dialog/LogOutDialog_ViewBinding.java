/*
 * Fills the logout dialog's cancel and confirm fields and sends their clicks to its onClick. The
 * views are kept so unbind can detach the listeners. unbind clears everything and may be called
 * only once.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LogOutDialog_ViewBinding<T extends LogOutDialog> implements Unbinder {
  protected T target;

  private View cancelActionView;

  private View determineView;

  public LogOutDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view is not a TextView.
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    cancelActionView = view;
    // The debouncing wrapper drops further taps until the main thread has handled the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
    target.determine = finder.castView(view, R.id.determine, "field 'determine'", TextView.class);
    determineView = view;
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
    // Target is cleared last, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelAction = null;
    target.determine = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    determineView.setOnClickListener(null);
    determineView = null;

    this.target = null;
  }
}
