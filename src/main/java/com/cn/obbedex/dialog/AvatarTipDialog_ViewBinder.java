/*
 * Hands ButterKnife's bind call for an AvatarTipDialog to AvatarTipDialog_ViewBinding and returns
 * it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarTipDialog_ViewBinder implements ViewBinder<AvatarTipDialog> {
  @Override
  public Unbinder bind(Finder finder, AvatarTipDialog target, Object source) {
    return new AvatarTipDialog_ViewBinding<>(target, finder, source);
  }
}
