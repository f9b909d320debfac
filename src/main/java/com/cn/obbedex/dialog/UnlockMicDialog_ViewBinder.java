/*
 * Lets ButterKnife bind an UnlockMicDialog by returning a new UnlockMicDialog_ViewBinding for the
 * target, finder and source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnlockMicDialog_ViewBinder implements ViewBinder<UnlockMicDialog> {
  @Override
  public Unbinder bind(Finder finder, UnlockMicDialog target, Object source) {
    return new UnlockMicDialog_ViewBinding<>(target, finder, source);
  }
}
