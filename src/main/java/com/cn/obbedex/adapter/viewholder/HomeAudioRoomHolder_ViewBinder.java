/*
 * Lets ButterKnife bind a HomeAudioRoomHolder by creating a HomeAudioRoomHolder_ViewBinding. That
 * object fills the holder's views and can later clear them.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeAudioRoomHolder_ViewBinder implements ViewBinder<HomeAudioRoomHolder> {
  @Override
  public Unbinder bind(Finder finder, final HomeAudioRoomHolder target, Object source) {
    return new HomeAudioRoomHolder_ViewBinding<>(target, finder, source);
  }
}
