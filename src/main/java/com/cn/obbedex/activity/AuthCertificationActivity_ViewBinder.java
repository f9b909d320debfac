/*
 * Gives ButterKnife a way to bind AuthCertificationActivity. Each bind call creates a new
 * AuthCertificationActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCertificationActivity_ViewBinder implements ViewBinder<AuthCertificationActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthCertificationActivity target, Object source) {
    return new AuthCertificationActivity_ViewBinding<>(target, finder, source);
  }
}
