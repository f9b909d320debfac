/*
 * Butter Knife entry point: bind returns an ImageDetailListActivity_ViewBinding as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageDetailListActivity_ViewBinder implements ViewBinder<ImageDetailListActivity> {
  @Override public Unbinder bind(Finder finder, ImageDetailListActivity target, Object source) {
    return new ImageDetailListActivity_ViewBinding<>(target, finder, source);
  }
}
