/*
 * Lets ButterKnife bind a LeaveStartActivity by creating a LeaveStartActivity_ViewBinding for the
 * given finder, target and source.
 */
package com.cn.obbedex.activity.set;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveStartActivity_ViewBinder implements ViewBinder<LeaveStartActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveStartActivity target, Object source) {
    return new LeaveStartActivity_ViewBinding<>(target, finder, source);
  }
}
