/*
 * Gives ButterKnife a UserReportActivity_ViewBinding for the target activity and view source,
 * returned as its Unbinder.
 */
package com.cn.obbedex.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserReportActivity_ViewBinder implements ViewBinder<UserReportActivity> {
  @Override
  public Unbinder bind(Finder finder, UserReportActivity target, Object source) {
    return new UserReportActivity_ViewBinding<>(target, finder, source);
  }
}
