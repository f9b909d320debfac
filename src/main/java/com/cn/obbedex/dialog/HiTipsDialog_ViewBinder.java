/*
 * Creates the binding that fills a tips dialog's two button fields when ButterKnife binds it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HiTipsDialog_ViewBinder implements ViewBinder<HiTipsDialog> {
  @Override
  public Unbinder bind(Finder finder, HiTipsDialog target, Object source) {
    return new HiTipsDialog_ViewBinding<>(target, finder, source);
  }
}
