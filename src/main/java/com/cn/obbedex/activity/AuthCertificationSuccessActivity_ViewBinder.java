/*
 * ButterKnife entry point: bind creates an AuthCertificationSuccessActivity_ViewBinding, which
 * binds the title bar immediately and is returned as the Unbinder that later clears it.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthCertificationSuccessActivity_ViewBinder implements ViewBinder<AuthCertificationSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthCertificationSuccessActivity target, Object source) {
    return new AuthCertificationSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
