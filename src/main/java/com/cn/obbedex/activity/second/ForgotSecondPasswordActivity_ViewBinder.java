/*
 * Gives ButterKnife a binding for ForgotSecondPasswordActivity; bind only constructs it, and the
 * constructor does every lookup and listener setup.
 */
package com.cn.obbedex.activity.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotSecondPasswordActivity_ViewBinder implements ViewBinder<ForgotSecondPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgotSecondPasswordActivity target, Object source) {
    return new ForgotSecondPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
