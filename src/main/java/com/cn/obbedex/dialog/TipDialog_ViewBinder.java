/*
 * Lets ButterKnife bind a TipDialog by returning a new TipDialog_ViewBinding for the target,
 * finder and source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipDialog_ViewBinder implements ViewBinder<TipDialog> {
  @Override
  public Unbinder bind(Finder finder, TipDialog target, Object source) {
    return new TipDialog_ViewBinding<>(target, finder, source);
  }
}
