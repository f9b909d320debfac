/*
 * ButterKnife's entry point for an AppUpdateDialog: it returns a new AppUpdateDialog_ViewBinding
 * as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUpdateDialog_ViewBinder implements ViewBinder<AppUpdateDialog> {
  @Override
  public Unbinder bind(Finder finder, AppUpdateDialog target, Object source) {
    return new AppUpdateDialog_ViewBinding<>(target, finder, source);
  }
}
