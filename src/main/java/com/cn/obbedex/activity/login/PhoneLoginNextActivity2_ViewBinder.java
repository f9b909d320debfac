/*
 * Tells ButterKnife how to bind a PhoneLoginNextActivity2: bind returns a
 * PhoneLoginNextActivity2_ViewBinding as the Unbinder for those views.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginNextActivity2_ViewBinder implements ViewBinder<PhoneLoginNextActivity2> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginNextActivity2 target, Object source) {
    return new PhoneLoginNextActivity2_ViewBinding<>(target, finder, source);
  }
}
