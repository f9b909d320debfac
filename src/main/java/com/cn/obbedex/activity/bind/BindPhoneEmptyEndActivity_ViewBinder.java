/*
 * Butter Knife entry point: bind builds a BindPhoneEmptyEndActivity_ViewBinding, and the returned
 * Unbinder is what later releases it.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneEmptyEndActivity_ViewBinder implements ViewBinder<BindPhoneEmptyEndActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneEmptyEndActivity target, Object source) {
    return new BindPhoneEmptyEndActivity_ViewBinding<>(target, finder, source);
  }
}
