/*
 * Creates the ViewBinding that binds VideoPlayActivity's video view and returns it as the Unbinder
 * that clears it.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayActivity_ViewBinder implements ViewBinder<VideoPlayActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoPlayActivity target, Object source) {
    // The binding constructor does the lookup, so the returned Unbinder is ready to use.
    return new VideoPlayActivity_ViewBinding<>(target, finder, source);
  }
}
