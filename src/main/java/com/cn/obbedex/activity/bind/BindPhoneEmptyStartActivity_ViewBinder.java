/*
 * Butter Knife entry point: bind builds a BindPhoneEmptyStartActivity_ViewBinding, and its
 * Unbinder later releases the activity's views.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneEmptyStartActivity_ViewBinder implements ViewBinder<BindPhoneEmptyStartActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneEmptyStartActivity target, Object source) {
    return new BindPhoneEmptyStartActivity_ViewBinding<>(target, finder, source);
  }
}
