/*
 * Creates an IntegralExchangeActivity_ViewBinding for the activity, and the Unbinder it returns
 * later clears those views.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralExchangeActivity_ViewBinder implements ViewBinder<IntegralExchangeActivity> {
  @Override
  public Unbinder bind(Finder finder, IntegralExchangeActivity target, Object source) {
    return new IntegralExchangeActivity_ViewBinding<>(target, finder, source);
  }
}
