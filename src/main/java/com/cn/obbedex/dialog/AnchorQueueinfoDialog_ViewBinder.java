/*
 * ButterKnife's entry point for an AnchorQueueinfoDialog: it creates the
 * AnchorQueueinfoDialog_ViewBinding that finds the views and later unbinds them.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnchorQueueinfoDialog_ViewBinder implements ViewBinder<AnchorQueueinfoDialog> {
  @Override
  public Unbinder bind(Finder finder, AnchorQueueinfoDialog target, Object source) {
    return new AnchorQueueinfoDialog_ViewBinding<>(target, finder, source);
  }
}
