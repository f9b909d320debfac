/*
 * Factory that Butter Knife calls to create this activity's view binding and return it as the
 * Unbinder used later to release the views.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdForgotPasswordNextActivity_ViewBinder implements ViewBinder<IdForgotPasswordNextActivity> {
  @Override
  public Unbinder bind(Finder finder, IdForgotPasswordNextActivity target, Object source) {
    return new IdForgotPasswordNextActivity_ViewBinding<>(target, finder, source);
  }
}
