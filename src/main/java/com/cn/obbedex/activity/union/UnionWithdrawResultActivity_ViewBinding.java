/*
 * Resolves the six views of the withdraw result screen from source and assigns them to the
 * activity fields. No listeners are attached here, because the activity sets its own in initEvent.
 * Each lookup fails if the id is missing from the layout. unbind nulls every field and then
 * target, so calling it twice throws IllegalStateException.
 */
package com.cn.obbedex.activity.union;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.BrandTextView;

public class UnionWithdrawResultActivity_ViewBinding<T extends UnionWithdrawResultActivity> implements Unbinder {
  protected T target;

  public UnionWithdrawResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.btv_integral = finder.findRequiredViewAsType(source, R.id.btv_integral, "field 'btv_integral'", BrandTextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_bank = finder.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.bt_confirm = finder.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll = null;
    target.btv_integral = null;
    target.tv_money = null;
    target.ll_bank = null;
    target.bt_confirm = null;
    target.iv_back = null;

    this.target = null;
  }
}
