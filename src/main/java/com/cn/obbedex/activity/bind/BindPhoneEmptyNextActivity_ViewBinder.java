/*
 * Butter Knife entry point: bind builds a BindPhoneEmptyNextActivity_ViewBinding, and its Unbinder
 * later clears the activity's view fields and listeners.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneEmptyNextActivity_ViewBinder implements ViewBinder<BindPhoneEmptyNextActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneEmptyNextActivity target, Object source) {
    return new BindPhoneEmptyNextActivity_ViewBinding<>(target, finder, source);
  }
}
