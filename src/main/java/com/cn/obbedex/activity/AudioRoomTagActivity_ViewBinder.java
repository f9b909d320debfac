/*
 * Gives ButterKnife a way to bind AudioRoomTagActivity. Each bind call creates a new
 * AudioRoomTagActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomTagActivity_ViewBinder implements ViewBinder<AudioRoomTagActivity> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomTagActivity target, Object source) {
    return new AudioRoomTagActivity_ViewBinding<>(target, finder, source);
  }
}
