/*
 * ButterKnife's entry point for an AddPhotosDialog: it builds an AddPhotosDialog_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPhotosDialog_ViewBinder implements ViewBinder<AddPhotosDialog> {
  @Override
  public Unbinder bind(Finder finder, AddPhotosDialog target, Object source) {
    return new AddPhotosDialog_ViewBinding<>(target, finder, source);
  }
}
