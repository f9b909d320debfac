/*
 * Returns a new RealNameStartActivity_ViewBinding for the activity; it binds the views at once and
 * is released later through unbind.
 */
package com.cn.obbedex.activity.real;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameStartActivity_ViewBinder implements ViewBinder<RealNameStartActivity> {
  @Override
  public Unbinder bind(Finder finder, RealNameStartActivity target, Object source) {
    return new RealNameStartActivity_ViewBinding<>(target, finder, source);
  }
}
