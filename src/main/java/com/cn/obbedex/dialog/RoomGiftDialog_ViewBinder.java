/*
 * Gives ButterKnife a binder for RoomGiftDialog that creates a RoomGiftDialog_ViewBinding over the
 * given finder and source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomGiftDialog_ViewBinder implements ViewBinder<RoomGiftDialog> {
  @Override
  public Unbinder bind(Finder finder, RoomGiftDialog target, Object source) {
    return new RoomGiftDialog_ViewBinding<>(target, finder, source);
  }
}
