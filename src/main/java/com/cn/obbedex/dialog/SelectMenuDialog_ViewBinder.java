/*
 * Binds a SelectMenuDialog by returning a new SelectMenuDialog_ViewBinding built from the target,
 * the finder and the source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMenuDialog_ViewBinder implements ViewBinder<SelectMenuDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectMenuDialog target, Object source) {
    return new SelectMenuDialog_ViewBinding<>(target, finder, source);
  }
}
