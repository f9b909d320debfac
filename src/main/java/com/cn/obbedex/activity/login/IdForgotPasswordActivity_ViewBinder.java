/*
 * Gives ButterKnife a factory for IdForgotPasswordActivity. bind builds an
 * IdForgotPasswordActivity_ViewBinding, which performs the lookups and wiring and is returned as
 * the Unbinder.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdForgotPasswordActivity_ViewBinder implements ViewBinder<IdForgotPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, IdForgotPasswordActivity target, Object source) {
    return new IdForgotPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
