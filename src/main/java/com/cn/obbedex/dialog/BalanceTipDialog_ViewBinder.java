/*
 * Hands ButterKnife's bind call for a BalanceTipDialog to BalanceTipDialog_ViewBinding and returns
 * it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceTipDialog_ViewBinder implements ViewBinder<BalanceTipDialog> {
  @Override
  public Unbinder bind(Finder finder, BalanceTipDialog target, Object source) {
    return new BalanceTipDialog_ViewBinding<>(target, finder, source);
  }
}
