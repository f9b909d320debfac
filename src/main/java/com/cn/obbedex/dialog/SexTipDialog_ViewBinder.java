/*
 * Hands ButterKnife a SexTipDialog_ViewBinding built from the finder, the target dialog and the
 * source view, returned as its Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexTipDialog_ViewBinder implements ViewBinder<SexTipDialog> {
  @Override
  public Unbinder bind(Finder finder, SexTipDialog target, Object source) {
    return new SexTipDialog_ViewBinding<>(target, finder, source);
  }
}
