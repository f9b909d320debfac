/*
 * Wires a BalanceTipDialog's OK and cancel TextViews into its fields and sends clicks on both to
 * its single onClick method. The constructor does all the wiring, and unbind reverses it. unbind
 * may run only once, because it leaves target null and a second call throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class BalanceTipDialog_ViewBinding<T extends BalanceTipDialog> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held here as well as on the dialog so that unbind can still detach the listener after the
   * dialog's field is nulled.
   */
  private View btnOkView;

  private View btnCancelView;

  public BalanceTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with an error carrying this description if the layout has no btn_ok; castView fails
    // the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btn_ok = null;
    target.btn_cancel = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the dialog reachable.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
