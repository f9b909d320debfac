/*
 * Looks up the required btn_ok and btn_cancel TextViews and assigns them to the DeleteVdioDialog,
 * throwing on a missing id or wrong type. Listeners are attached by the dialog itself. unbind
 * nulls both fields and throws if repeated.
 */
package com.cn.obbedex.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class DeleteVdioDialog_ViewBinding<T extends DeleteVdioDialog> implements Unbinder {
  protected T target;

  public DeleteVdioDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_ok = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;
    target.btn_cancel = null;

    this.target = null;
  }
}
