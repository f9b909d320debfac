/*
 * Hands ButterKnife a PaymentResultActivity_ViewBinding for the given target, finder and source;
 * the returned Unbinder releases those bindings.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentResultActivity_ViewBinder implements ViewBinder<PaymentResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PaymentResultActivity target, Object source) {
    return new PaymentResultActivity_ViewBinding<>(target, finder, source);
  }
}
