/*
 * Lets ButterKnife bind a HomeAudioRoomListHolder by creating a
 * HomeAudioRoomListHolder_ViewBinding. The returned Unbinder later clears the holder's
 * recyclerview field.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeAudioRoomListHolder_ViewBinder implements ViewBinder<HomeAudioRoomListHolder> {
  @Override
  public Unbinder bind(Finder finder, final HomeAudioRoomListHolder target, Object source) {
    return new HomeAudioRoomListHolder_ViewBinding<>(target, finder, source);
  }
}
