/*
 * ButterKnife entry point that creates a BindPhoneStartActivity_ViewBinding for the given activity
 * and view source and returns it as the Unbinder.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneStartActivity_ViewBinder implements ViewBinder<BindPhoneStartActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneStartActivity target, Object source) {
    return new BindPhoneStartActivity_ViewBinding<>(target, finder, source);
  }
}
