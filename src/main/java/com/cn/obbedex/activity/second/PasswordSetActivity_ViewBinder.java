/*
 * Gives ButterKnife a binding for PasswordSetActivity; bind only constructs it, and the
 * constructor does all the wiring.
 */
package com.cn.obbedex.activity.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordSetActivity_ViewBinder implements ViewBinder<PasswordSetActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordSetActivity target, Object source) {
    return new PasswordSetActivity_ViewBinding<>(target, finder, source);
  }
}
