/*
 * ButterKnife entry point that builds the view binding for RoomWelcomeMessageActivity2 against the
 * given source.
 */
package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomWelcomeMessageActivity2_ViewBinder implements ViewBinder<RoomWelcomeMessageActivity2> {
  @Override
  public Unbinder bind(Finder finder, RoomWelcomeMessageActivity2 target, Object source) {
    return new RoomWelcomeMessageActivity2_ViewBinding<>(target, finder, source);
  }
}
