/*
 * Creates the ViewBinding that fills VideoCallPriceActivity's view fields and returns it as the
 * Unbinder used to clear them.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoCallPriceActivity_ViewBinder implements ViewBinder<VideoCallPriceActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoCallPriceActivity target, Object source) {
    // All of the binding work happens in the ViewBinding constructor, so the returned object
    // already holds the bound target.
    return new VideoCallPriceActivity_ViewBinding<>(target, finder, source);
  }
}
