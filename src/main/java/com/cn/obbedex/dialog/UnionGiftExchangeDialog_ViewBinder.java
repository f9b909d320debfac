/*
 * Lets ButterKnife bind a UnionGiftExchangeDialog by returning a new
 * UnionGiftExchangeDialog_ViewBinding for the target, finder and source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionGiftExchangeDialog_ViewBinder implements ViewBinder<UnionGiftExchangeDialog> {
  @Override
  public Unbinder bind(Finder finder, UnionGiftExchangeDialog target, Object source) {
    return new UnionGiftExchangeDialog_ViewBinding<>(target, finder, source);
  }
}
