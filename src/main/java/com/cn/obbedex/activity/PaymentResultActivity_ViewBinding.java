/*
 * Binds the result image field of the payment result screen when constructed, and clears it again
 * on unbind.
 */
package com.cn.obbedex.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the result image of PaymentResultActivity, whose background shows success or failure.
 */
public class PaymentResultActivity_ViewBinding<T extends PaymentResultActivity> implements Unbinder {
  protected T target;

  public PaymentResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks icon_bg or it is not an ImageView.
    target.icon_bg = finder.findRequiredViewAsType(source, R.id.icon_bg, "field 'icon_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings are cleared only once; a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field drops the activity's reference to the image view.
    target.icon_bg = null;

    this.target = null;
  }
}
