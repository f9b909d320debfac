/*
 * Creates the binding that wires an image dialog's tip and close buttons when ButterKnife binds
 * it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImgMissionDialog_ViewBinder implements ViewBinder<ImgMissionDialog> {
  @Override
  public Unbinder bind(Finder finder, ImgMissionDialog target, Object source) {
    return new ImgMissionDialog_ViewBinding<>(target, finder, source);
  }
}
