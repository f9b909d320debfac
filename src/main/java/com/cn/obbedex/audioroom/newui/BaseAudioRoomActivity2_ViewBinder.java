/*
 * Butter Knife hook that binds a BaseAudioRoomActivity2 by returning a new
 * BaseAudioRoomActivity2_ViewBinding built from the target, finder and source.
 */
package com.cn.obbedex.audioroom.newui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseAudioRoomActivity2_ViewBinder implements ViewBinder<BaseAudioRoomActivity2> {
  @Override
  public Unbinder bind(Finder finder, BaseAudioRoomActivity2 target, Object source) {
    return new BaseAudioRoomActivity2_ViewBinding<>(target, finder, source);
  }
}
