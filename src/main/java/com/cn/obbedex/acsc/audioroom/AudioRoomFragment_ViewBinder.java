/*
 * Creates the binding for an AudioRoomFragment and returns an Unbinder that later clears its bound
 * view fields.
 */
package com.cn.obbedex.acsc.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomFragment_ViewBinder implements ViewBinder<AudioRoomFragment> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomFragment target, Object source) {
    return new AudioRoomFragment_ViewBinding<>(target, finder, source);
  }
}
