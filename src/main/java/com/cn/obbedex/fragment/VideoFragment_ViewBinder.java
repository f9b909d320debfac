/*
 * Creates a VideoFragment_ViewBinding for the target, which binds its tab layout; the returned
 * Unbinder releases it.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoFragment_ViewBinder implements ViewBinder<com.cn.obbedex.fragment.VideoFragment> {
  @Override
  public Unbinder bind(Finder finder, final com.cn.obbedex.fragment.VideoFragment target,
      Object source) {
    return new VideoFragment_ViewBinding<>(target, finder, source);
  }
}
