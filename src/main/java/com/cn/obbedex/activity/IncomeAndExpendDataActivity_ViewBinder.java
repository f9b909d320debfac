/*
 * Creates an IncomeAndExpendDataActivity_ViewBinding for the activity, and the Unbinder it returns
 * later clears those views.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeAndExpendDataActivity_ViewBinder implements ViewBinder<IncomeAndExpendDataActivity> {
  @Override
  public Unbinder bind(Finder finder, IncomeAndExpendDataActivity target, Object source) {
    return new IncomeAndExpendDataActivity_ViewBinding<>(target, finder, source);
  }
}
