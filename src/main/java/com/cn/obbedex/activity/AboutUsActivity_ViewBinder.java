/*
 * Butter Knife entry point for AboutUsActivity: bind passes finder, target and source to
 * AboutUsActivity_ViewBinding, which performs the lookups.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
