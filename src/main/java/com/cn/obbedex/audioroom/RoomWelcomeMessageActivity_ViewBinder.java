/*
 * ButterKnife entry point that builds the view binding for RoomWelcomeMessageActivity against the
 * given source.
 */
package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomWelcomeMessageActivity_ViewBinder implements ViewBinder<RoomWelcomeMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, RoomWelcomeMessageActivity target, Object source) {
    return new RoomWelcomeMessageActivity_ViewBinding<>(target, finder, source);
  }
}
