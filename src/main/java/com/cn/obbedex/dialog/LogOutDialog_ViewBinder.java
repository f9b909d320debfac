/*
 * Creates the binding that fills and wires a logout dialog's two buttons when ButterKnife binds
 * it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogOutDialog_ViewBinder implements ViewBinder<LogOutDialog> {
  @Override
  public Unbinder bind(Finder finder, LogOutDialog target, Object source) {
    return new LogOutDialog_ViewBinding<>(target, finder, source);
  }
}
