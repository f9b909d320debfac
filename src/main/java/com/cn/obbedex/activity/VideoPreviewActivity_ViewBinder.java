/*
 * Creates the ViewBinding that binds VideoPreviewActivity's WebView and progress bar and returns
 * it as the Unbinder that clears them.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPreviewActivity_ViewBinder implements ViewBinder<VideoPreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoPreviewActivity target, Object source) {
    // The lookups run in the binding constructor, so the returned object already holds the bound
    // views.
    return new VideoPreviewActivity_ViewBinding<>(target, finder, source);
  }
}
