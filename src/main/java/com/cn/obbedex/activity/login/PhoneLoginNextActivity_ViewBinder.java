/*
 * Tells ButterKnife how to bind a PhoneLoginNextActivity: bind returns a
 * PhoneLoginNextActivity_ViewBinding that later releases its views.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginNextActivity_ViewBinder implements ViewBinder<PhoneLoginNextActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginNextActivity target, Object source) {
    return new PhoneLoginNextActivity_ViewBinding<>(target, finder, source);
  }
}
