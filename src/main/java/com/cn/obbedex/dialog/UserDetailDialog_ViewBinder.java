/*
 * Creates the binding that wires a UserDetailDialog's views and click handlers to the given source
 * view.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailDialog_ViewBinder implements ViewBinder<UserDetailDialog> {
  @Override public Unbinder bind(Finder finder, UserDetailDialog target, Object source) {
    return new UserDetailDialog_ViewBinding<>(target, finder, source);
  }
}
