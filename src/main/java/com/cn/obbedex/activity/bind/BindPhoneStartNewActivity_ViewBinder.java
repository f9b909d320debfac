/*
 * Gives ButterKnife a factory for BindPhoneStartNewActivity. bind builds the matching
 * BindPhoneStartNewActivity_ViewBinding, which does all lookups and listener wiring and is
 * returned as the Unbinder.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneStartNewActivity_ViewBinder implements ViewBinder<BindPhoneStartNewActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneStartNewActivity target, Object source) {
    return new BindPhoneStartNewActivity_ViewBinding<>(target, finder, source);
  }
}
