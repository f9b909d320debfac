/*
 * Looks up the pay button and close icon for an AudioUnlockDialog and stores them on it. No
 * listeners are set here, because the dialog attaches its own in onCreate. unbind nulls both
 * fields and the target, and throws if called again.
 */
package com.cn.obbedex.dialog;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AudioUnlockDialog_ViewBinding<T extends AudioUnlockDialog> implements Unbinder {
  protected T target;

  public AudioUnlockDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btPay = finder.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btPay = null;
    target.close = null;

    this.target = null;
  }
}
