/*
 * Gives ButterKnife a way to bind PhoneLoginActivity2 by creating PhoneLoginActivity2_ViewBinding,
 * which the caller keeps for unbinding.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class PhoneLoginActivity2_ViewBinder implements ViewBinder<PhoneLoginActivity2> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginActivity2 target, Object source) {
    return new PhoneLoginActivity2_ViewBinding<>(target, finder, source);
  }
}
