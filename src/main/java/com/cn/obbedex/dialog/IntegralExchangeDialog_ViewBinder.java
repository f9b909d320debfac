/*
 * Creates the binding that fills and wires a points exchange dialog's two buttons when ButterKnife
 * binds it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralExchangeDialog_ViewBinder implements ViewBinder<IntegralExchangeDialog> {
  @Override
  public Unbinder bind(Finder finder, IntegralExchangeDialog target, Object source) {
    return new IntegralExchangeDialog_ViewBinding<>(target, finder, source);
  }
}
