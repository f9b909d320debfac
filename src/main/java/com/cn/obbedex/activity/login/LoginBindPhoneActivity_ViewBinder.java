/*
 * Lets ButterKnife bind LoginBindPhoneActivity by creating its view binding, which the caller
 * later releases through the returned Unbinder.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginBindPhoneActivity_ViewBinder implements ViewBinder<LoginBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginBindPhoneActivity target, Object source) {
    return new LoginBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
