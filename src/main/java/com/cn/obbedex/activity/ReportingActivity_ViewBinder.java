/*
 * Butter Knife entry point for ReportingActivity: bind creates a ReportingActivity_ViewBinding,
 * which fills the view fields and acts as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportingActivity_ViewBinder implements ViewBinder<ReportingActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportingActivity target, Object source) {
    return new ReportingActivity_ViewBinding<>(target, finder, source);
  }
}
