/*
 * Butter Knife entry point for AnchorDetailActivity: bind passes finder, target and source to
 * AnchorDetailActivity_ViewBinding, which performs every lookup.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnchorDetailActivity_ViewBinder implements ViewBinder<AnchorDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AnchorDetailActivity target, Object source) {
    return new AnchorDetailActivity_ViewBinding<>(target, finder, source);
  }
}
