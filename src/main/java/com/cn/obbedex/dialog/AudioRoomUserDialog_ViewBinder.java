/*
 * ButterKnife's entry point for an AudioRoomUserDialog: it returns a new
 * AudioRoomUserDialog_ViewBinding for the target and source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomUserDialog_ViewBinder implements ViewBinder<AudioRoomUserDialog> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomUserDialog target, Object source) {
    return new AudioRoomUserDialog_ViewBinding<>(target, finder, source);
  }
}
