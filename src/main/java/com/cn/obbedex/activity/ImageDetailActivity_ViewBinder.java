package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the binding for ImageDetailActivity.
 */
public final class ImageDetailActivity_ViewBinder implements ViewBinder<ImageDetailActivity> {
  @Override public Unbinder bind(Finder finder, ImageDetailActivity target, Object source) {
    return new ImageDetailActivity_ViewBinding<>(target, finder, source);
  }
}
