/*
 * Creates the binding for a CreateAudioRoomActivity2 and returns an Unbinder that clears its
 * fields and click listeners.
 */
package com.cn.obbedex.acsc.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateAudioRoomActivity2_ViewBinder implements ViewBinder<CreateAudioRoomActivity2> {
  @Override
  public Unbinder bind(Finder finder, CreateAudioRoomActivity2 target, Object source) {
    return new CreateAudioRoomActivity2_ViewBinding<>(target, finder, source);
  }
}
