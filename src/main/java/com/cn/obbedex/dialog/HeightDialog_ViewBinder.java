/*
 * Creates the view binding for a height dialog when ButterKnife binds it; the returned Unbinder
 * reverses it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeightDialog_ViewBinder implements ViewBinder<HeightDialog> {
  @Override
  public Unbinder bind(Finder finder, HeightDialog target, Object source) {
    return new HeightDialog_ViewBinding<>(target, finder, source);
  }
}
