/*
 * Lets ButterKnife bind an AudRoomGiftUserlistholder by building an
 * AudRoomGiftUserlistholder_ViewBinding for it. The returned Unbinder later clears the holder's
 * view fields.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudRoomGiftUserlistholder_ViewBinder implements ViewBinder<AudRoomGiftUserlistholder> {
  @Override
  public Unbinder bind(Finder finder, final AudRoomGiftUserlistholder target, Object source) {
    return new AudRoomGiftUserlistholder_ViewBinding<>(target, finder, source);
  }
}
