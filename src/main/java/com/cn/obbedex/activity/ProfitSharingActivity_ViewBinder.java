/*
 * Lets the binding framework attach a ProfitSharingActivity to its views by creating a
 * ProfitSharingActivity_ViewBinding for the given finder, target and source.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfitSharingActivity_ViewBinder implements ViewBinder<ProfitSharingActivity> {
  @Override
  public Unbinder bind(Finder finder, ProfitSharingActivity target, Object source) {
    return new ProfitSharingActivity_ViewBinding<>(target, finder, source);
  }
}
