/*
 * Binds btn_ok and btn_cancel as TextView fields on the dialog and routes taps on both to its
 * onClick. It keeps its own references to the two views so unbind can detach their listeners.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class UnionGiftExchangeDialog_ViewBinding<T extends UnionGiftExchangeDialog> implements Unbinder {
  protected T target;

  private View btnokView;

  private View btnCancelView;

  public UnionGiftExchangeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each view is looked up once and used for both the field and the click handler.
    // findRequiredView throws on a missing id, and castView throws if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnokView = view;
    // DebouncingOnClickListener drops taps that arrive in rapid succession, so a burst of taps on
    // confirm reaches onClick once rather than repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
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
    // unbind nulls the fields, then detaches the listeners, and finally clears target, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;
    target.btn_cancel = null;

    btnokView.setOnClickListener(null);
    btnokView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
