/*
 * Lets ButterKnife bind LoginBindPhoneNextActivity by creating the matching view binding and
 * returning it as the Unbinder the caller releases later.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginBindPhoneNextActivity_ViewBinder implements ViewBinder<LoginBindPhoneNextActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginBindPhoneNextActivity target, Object source) {
    return new LoginBindPhoneNextActivity_ViewBinding<>(target, finder, source);
  }
}
