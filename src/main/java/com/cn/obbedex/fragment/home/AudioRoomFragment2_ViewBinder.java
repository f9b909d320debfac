/*
 * Gives ButterKnife a binder for the fragment: bind creates the binding object that fills the
 * fragment's two view fields from source.
 */
package com.cn.obbedex.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomFragment2_ViewBinder implements ViewBinder<AudioRoomFragment2> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomFragment2 target, Object source) {
    return new AudioRoomFragment2_ViewBinding<>(target, finder, source);
  }
}
