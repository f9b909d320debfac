/*
 * Lets ButterKnife bind an AudioRoomUserlistholder by creating an
 * AudioRoomUserlistholder_ViewBinding. That object fills the holder's views and can later clear
 * them.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomUserlistholder_ViewBinder implements ViewBinder<AudioRoomUserlistholder> {
  @Override
  public Unbinder bind(Finder finder, final AudioRoomUserlistholder target, Object source) {
    return new AudioRoomUserlistholder_ViewBinding<>(target, finder, source);
  }
}
