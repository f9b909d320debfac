/*
 * Lets ButterKnife bind LoginSexActivity by returning a new LoginSexActivity_ViewBinding as the
 * Unbinder for this target.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginSexActivity_ViewBinder implements ViewBinder<LoginSexActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginSexActivity target, Object source) {
    return new LoginSexActivity_ViewBinding<>(target, finder, source);
  }
}
