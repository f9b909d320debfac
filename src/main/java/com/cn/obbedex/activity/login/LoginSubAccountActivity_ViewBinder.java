/*
 * Lets ButterKnife bind a LoginSubAccountActivity by creating the matching
 * LoginSubAccountActivity_ViewBinding, whose unbind the caller keeps and calls later.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class LoginSubAccountActivity_ViewBinder implements ViewBinder<LoginSubAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginSubAccountActivity target, Object source) {
    return new LoginSubAccountActivity_ViewBinding<>(target, finder, source);
  }
}
