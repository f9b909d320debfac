/*
 * Lets ButterKnife bind a LeaveEndActivity by creating a LeaveEndActivity_ViewBinding for the
 * given finder, target and source.
 */
package com.cn.obbedex.activity.set;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveEndActivity_ViewBinder implements ViewBinder<LeaveEndActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveEndActivity target, Object source) {
    return new LeaveEndActivity_ViewBinding<>(target, finder, source);
  }
}
