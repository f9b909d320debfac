/*
 * Butter Knife entry point: bind returns an ImageTagActivity_ViewBinding as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageTagActivity_ViewBinder implements ViewBinder<ImageTagActivity> {
  @Override public Unbinder bind(Finder finder, ImageTagActivity target, Object source) {
    return new ImageTagActivity_ViewBinding<>(target, finder, source);
  }
}
