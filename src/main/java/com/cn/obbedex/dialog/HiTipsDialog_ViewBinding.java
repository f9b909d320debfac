/*
 * Fills the OK and cancel text fields of a tips dialog from the bound view. No click handlers are
 * attached here, because the dialog sets its own.
 */
package com.cn.obbedex.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class HiTipsDialog_ViewBinding<T extends HiTipsDialog> implements Unbinder {
  protected T target;

  public HiTipsDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_ok = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;
    target.btn_cancel = null;

    this.target = null;
  }
}
