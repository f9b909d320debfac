/*
 * Lets ButterKnife bind a SystemHintDialog: it passes the target, view finder and source to a new
 * SystemHintDialog_ViewBinding and returns that as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemHintDialog_ViewBinder implements ViewBinder<SystemHintDialog> {
  @Override
  public Unbinder bind(Finder finder, SystemHintDialog target, Object source) {
    return new SystemHintDialog_ViewBinding<>(target, finder, source);
  }
}
