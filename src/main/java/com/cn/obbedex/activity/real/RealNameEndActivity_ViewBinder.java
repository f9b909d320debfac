/*
 * Returns a new RealNameEndActivity_ViewBinding for the given activity; it binds the views as soon
 * as bind is called.
 */
package com.cn.obbedex.activity.real;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameEndActivity_ViewBinder implements ViewBinder<RealNameEndActivity> {
  @Override
  public Unbinder bind(Finder finder, RealNameEndActivity target, Object source) {
    return new RealNameEndActivity_ViewBinding<>(target, finder, source);
  }
}
