/*
 * Tells ButterKnife how to bind a PhoneLoginActivity: bind builds a
 * PhoneLoginActivity_ViewBinding, whose returned Unbinder later clears those views and listeners.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginActivity_ViewBinder implements ViewBinder<PhoneLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginActivity target, Object source) {
    return new PhoneLoginActivity_ViewBinding<>(target, finder, source);
  }
}
