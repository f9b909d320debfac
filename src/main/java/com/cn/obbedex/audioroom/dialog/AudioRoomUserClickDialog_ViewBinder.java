/*
 * Lets ButterKnife bind an AudioRoomUserClickDialog by creating its view binding. The returned
 * Unbinder is what later clears that binding.
 */
package com.cn.obbedex.audioroom.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomUserClickDialog_ViewBinder implements ViewBinder<AudioRoomUserClickDialog> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomUserClickDialog target, Object source) {
    return new AudioRoomUserClickDialog_ViewBinding<>(target, finder, source);
  }
}
