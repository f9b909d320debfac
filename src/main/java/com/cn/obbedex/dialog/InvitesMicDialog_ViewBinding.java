/*
 * Fills the invitation dialog's prompt and button fields and routes both button clicks to its
 * onClick through debouncing listeners. The views are kept separately so unbind can detach the
 * listeners after clearing the fields. unbind may run only once.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class InvitesMicDialog_ViewBinding<T extends InvitesMicDialog> implements Unbinder {
  protected T target;

  private View btnCancelView;

  private View btnOkView;

  public InvitesMicDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The prompt has no click handler, so it needs only a typed lookup; a missing id fails with
    // the quoted description.
    target.tipContent = finder.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // Drops further taps until the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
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
    // Throws on a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipContent = null;
    target.btnCancel = null;
    target.btnOk = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
