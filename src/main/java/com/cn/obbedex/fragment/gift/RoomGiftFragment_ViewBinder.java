/*
 * Creates the RoomGiftFragment_ViewBinding that binds a RoomGiftFragment's views, and returns it
 * as the Unbinder that later releases them.
 */
package com.cn.obbedex.fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomGiftFragment_ViewBinder implements ViewBinder<RoomGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, RoomGiftFragment target, Object source) {
    return new RoomGiftFragment_ViewBinding<>(target, finder, source);
  }
}
