/*
 * Looks up the view with id btn_ok in the given source, requires it to be a TextView and stores it
 * on the target dialog's btn_ok field. unbind later nulls that field and drops the target, so a
 * second unbind call throws IllegalStateException.
 */
package com.cn.obbedex.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the confirm button of AddPhotosDialog.
 */
public class AddPhotosDialog_ViewBinding<T extends AddPhotosDialog> implements Unbinder {
  protected T target;

  public AddPhotosDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_ok = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_ok = null;

    this.target = null;
  }
}
