/*
 * Lets ButterKnife bind an AudioRoomTagholder by creating an AudioRoomTagholder_ViewBinding. That
 * object fills the holder's views and can later clear them.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioRoomTagholder_ViewBinder implements ViewBinder<AudioRoomTagholder> {
  @Override
  public Unbinder bind(Finder finder, final AudioRoomTagholder target, Object source) {
    return new AudioRoomTagholder_ViewBinding<>(target, finder, source);
  }
}
