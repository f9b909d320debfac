/*
 * Fills ProfileTipDialog's btn_ok and btn_cancel from the source view. It throws if either id is
 * missing or is not a TextView. unbind sets both to null and may run only once.
 */
package com.cn.obbedex.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ProfileTipDialog_ViewBinding<T extends ProfileTipDialog> implements Unbinder {
  protected T target;

  public ProfileTipDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup that checks the type; the quoted field name appears in the exception message.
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
