/*
 * Creates the RoomThemeActivity_ViewBinding for a target and returns it as the Unbinder that later
 * releases its views and listeners.
 */
package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomThemeActivity_ViewBinder implements ViewBinder<RoomThemeActivity> {
  @Override
  public Unbinder bind(Finder finder, RoomThemeActivity target, Object source) {
    return new RoomThemeActivity_ViewBinding<>(target, finder, source);
  }
}
