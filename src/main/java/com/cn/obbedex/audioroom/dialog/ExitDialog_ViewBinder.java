/*
 * Creates ExitDialog's view binding when ButterKnife binds the dialog. The returned Unbinder
 * undoes it.
 */
package com.cn.obbedex.audioroom.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExitDialog_ViewBinder implements ViewBinder<ExitDialog> {
  @Override
  public Unbinder bind(Finder finder, ExitDialog target, Object source) {
    return new ExitDialog_ViewBinding<>(target, finder, source);
  }
}
