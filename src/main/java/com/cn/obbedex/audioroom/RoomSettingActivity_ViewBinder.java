package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that connects RoomSettingActivity's fields and click targets.
 */
public final class RoomSettingActivity_ViewBinder implements ViewBinder<RoomSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, RoomSettingActivity target, Object source) {
    return new RoomSettingActivity_ViewBinding<>(target, finder, source);
  }
}
