/*
 * ButterKnife entry point for BindPhoneNextNewActivity. bind creates the matching ViewBinding,
 * whose constructor does every lookup and listener setup, and returns it as the Unbinder.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneNextNewActivity_ViewBinder implements ViewBinder<BindPhoneNextNewActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneNextNewActivity target, Object source) {
    return new BindPhoneNextNewActivity_ViewBinding<>(target, finder, source);
  }
}
