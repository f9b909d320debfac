/*
 * Hands ButterKnife a ShareDrawPrizeDialog_ViewBinding for the given dialog and source view. That
 * object is the Unbinder that later detaches its click listeners.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDrawPrizeDialog_ViewBinder implements ViewBinder<ShareDrawPrizeDialog> {
  @Override
  public Unbinder bind(Finder finder, ShareDrawPrizeDialog target, Object source) {
    return new ShareDrawPrizeDialog_ViewBinding<>(target, finder, source);
  }
}
