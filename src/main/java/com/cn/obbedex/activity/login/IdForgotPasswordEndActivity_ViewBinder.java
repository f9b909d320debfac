/*
 * Gives ButterKnife a factory for IdForgotPasswordEndActivity. bind returns a new
 * IdForgotPasswordEndActivity_ViewBinding for the target, which serves as the Unbinder.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdForgotPasswordEndActivity_ViewBinder implements ViewBinder<IdForgotPasswordEndActivity> {
  @Override
  public Unbinder bind(Finder finder, IdForgotPasswordEndActivity target, Object source) {
    return new IdForgotPasswordEndActivity_ViewBinding<>(target, finder, source);
  }
}
