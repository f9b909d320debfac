/*
 * Fills TipDialog's four TextView fields from the inflated view and clears them again on unbind.
 * Only fields are bound here; TipDialog attaches its own click handlers.
 */
package com.cn.obbedex.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  public TipDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not a TextView.
    target.btn_ok = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    target.tip_title = finder.findRequiredViewAsType(source, R.id.tip_title, "field 'tip_title'", TextView.class);
    target.tip_content = finder.findRequiredViewAsType(source, R.id.tip_content, "field 'tip_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. Afterwards target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;
    target.btn_cancel = null;
    target.tip_title = null;
    target.tip_content = null;

    this.target = null;
  }
}
