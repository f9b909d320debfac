/*
 * Hands ButterKnife a SetStatusDialog_ViewBinding, which fills the dialog's three TextView fields
 * and connects their clicks to onClick.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetStatusDialog_ViewBinder implements ViewBinder<SetStatusDialog> {
  @Override
  public Unbinder bind(Finder finder, SetStatusDialog target, Object source) {
    return new SetStatusDialog_ViewBinding<>(target, finder, source);
  }
}
