/*
 * Routes clicks on the OK button to the dialog's onClick through a debouncing listener. The button
 * has no field in the dialog, so only its view is kept here, for unbind to detach.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class VoiceMinTimeDialog_ViewBinding<T extends VoiceMinTimeDialog> implements Unbinder {
  protected T target;

  private View btnOkView;

  public VoiceMinTimeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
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
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
