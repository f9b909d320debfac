/*
 * Creates a MailLoginActivity_ViewBinding for the given activity, which performs the view lookups
 * and click wiring.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MailLoginActivity_ViewBinder implements ViewBinder<MailLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, MailLoginActivity target, Object source) {
    return new MailLoginActivity_ViewBinding<>(target, finder, source);
  }
}
