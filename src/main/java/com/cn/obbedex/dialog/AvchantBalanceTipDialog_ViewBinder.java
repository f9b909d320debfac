/*
 * Hands ButterKnife's bind call for an AvchantBalanceTipDialog to
 * AvchantBalanceTipDialog_ViewBinding and returns it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvchantBalanceTipDialog_ViewBinder implements ViewBinder<AvchantBalanceTipDialog> {
  @Override
  public Unbinder bind(Finder finder, AvchantBalanceTipDialog target, Object source) {
    return new AvchantBalanceTipDialog_ViewBinding<>(target, finder, source);
  }
}
