/*
 * ButterKnife entry point for BindPhoneNextOldActivity. bind builds the matching ViewBinding,
 * which performs every lookup and listener setup, and returns it as the Unbinder.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneNextOldActivity_ViewBinder implements ViewBinder<BindPhoneNextOldActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneNextOldActivity target, Object source) {
    return new BindPhoneNextOldActivity_ViewBinding<>(target, finder, source);
  }
}
