/*
 * Hands ButterKnife's bind call for an AudioRoomlistDialog to AudioRoomlistDialog_ViewBinding,
 * which does the lookups and serves as the returned Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomlistDialog_ViewBinder implements ViewBinder<AudioRoomlistDialog> {
  @Override
  public Unbinder bind(Finder finder, AudioRoomlistDialog target, Object source) {
    return new AudioRoomlistDialog_ViewBinding<>(target, finder, source);
  }
}
