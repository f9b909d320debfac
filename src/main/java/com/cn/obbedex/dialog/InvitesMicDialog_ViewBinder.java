/*
 * Creates the binding that fills an invitation dialog's views and wires its buttons when
 * ButterKnife binds it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitesMicDialog_ViewBinder implements ViewBinder<InvitesMicDialog> {
  @Override
  public Unbinder bind(Finder finder, InvitesMicDialog target, Object source) {
    return new InvitesMicDialog_ViewBinding<>(target, finder, source);
  }
}
