/*
 * Builds an AnchorQueueNewInfoDialog_ViewBinding for the target, passing the Finder and source
 * through. The returned Unbinder is what the dialog keeps and releases in onDestroyView.
 */
package com.cn.obbedex.audioroom.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that connects AnchorQueueNewInfoDialog's seat menu rows.
 */
public final class AnchorQueueNewInfoDialog_ViewBinder implements ViewBinder<AnchorQueueNewInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, AnchorQueueNewInfoDialog target, Object source) {
    return new AnchorQueueNewInfoDialog_ViewBinding<>(target, finder, source);
  }
}
