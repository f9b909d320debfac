/*
 * Butter Knife binder that creates a TopUpActivity2_ViewBinding for the given activity, binding
 * its views and click handler.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopUpActivity2_ViewBinder implements ViewBinder<TopUpActivity2> {
  @Override
  public Unbinder bind(Finder finder, TopUpActivity2 target, Object source) {
    return new TopUpActivity2_ViewBinding<>(target, finder, source);
  }
}
