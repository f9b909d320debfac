/*
 * Routes taps on tv_cancel, tv_unlock and tv_unlock_all to the dialog's onClick and detaches them
 * on unbind. It binds no fields and keeps the three views only for cleanup.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UnlockMicDialog_ViewBinding<T extends UnlockMicDialog> implements Unbinder {
  protected T target;

  private View tvCancelView;

  private View tvUnlockView;

  private View tvUnlockAllView;

  public UnlockMicDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the bound method in that error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // DebouncingOnClickListener drops taps that arrive in rapid succession before forwarding to
    // onClick, so one burst does not unlock repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unlock, "method 'onClick'");
    tvUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unlock_all, "method 'onClick'");
    tvUnlockAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the listeners removes the views' references to the dialog. target is nulled last,
    // so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUnlockView.setOnClickListener(null);
    tvUnlockView = null;
    tvUnlockAllView.setOnClickListener(null);
    tvUnlockAllView = null;

    this.target = null;
  }
}
