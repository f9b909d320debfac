/*
 * Creates a RealNameActivity_ViewBinding for the given activity and returns it as the Unbinder
 * that later releases its views.
 */
package com.cn.obbedex.activity.real;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameActivity_ViewBinder implements ViewBinder<RealNameActivity> {
  @Override
  public Unbinder bind(Finder finder, RealNameActivity target, Object source) {
    return new RealNameActivity_ViewBinding<>(target, finder, source);
  }
}
