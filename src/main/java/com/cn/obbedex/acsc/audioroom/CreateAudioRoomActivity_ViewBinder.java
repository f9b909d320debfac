package com.cn.obbedex.acsc.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point Butter Knife uses to bind this activity; it only builds the binding.
 */
public final class CreateAudioRoomActivity_ViewBinder implements ViewBinder<CreateAudioRoomActivity> {
  @Override public Unbinder bind(Finder finder, CreateAudioRoomActivity target, Object source) {
    return new CreateAudioRoomActivity_ViewBinding<>(target, finder, source);
  }
}
