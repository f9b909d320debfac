/*
 * Creates the binding that wires a VideoTipDialog's OK and cancel buttons to its fields and click
 * handler.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoTipDialog_ViewBinder implements ViewBinder<VideoTipDialog> {
  @Override public Unbinder bind(Finder finder, VideoTipDialog target, Object source) {
    return new VideoTipDialog_ViewBinding<>(target, finder, source);
  }
}
