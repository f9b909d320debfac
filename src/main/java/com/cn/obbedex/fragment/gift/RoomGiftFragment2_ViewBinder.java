/*
 * Returns the view-binding object that wires RoomGiftFragment2's views and click handlers.
 */
package com.cn.obbedex.fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomGiftFragment2_ViewBinder implements ViewBinder<RoomGiftFragment2> {
  @Override
  public Unbinder bind(Finder finder, RoomGiftFragment2 target, Object source) {
    return new RoomGiftFragment2_ViewBinding<>(target, finder, source);
  }
}
