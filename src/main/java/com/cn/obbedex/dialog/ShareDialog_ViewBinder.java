/*
 * Hands ButterKnife a ShareDialog_ViewBinding for the given dialog and source view, which serves
 * as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialog_ViewBinder implements ViewBinder<ShareDialog> {
  @Override
  public Unbinder bind(Finder finder, ShareDialog target, Object source) {
    return new ShareDialog_ViewBinding<>(target, finder, source);
  }
}
