/*
 * Hands ButterKnife an IdLoginSetActivity_ViewBinding, which binds IdLoginSetActivity's view
 * fields and click handlers to its views.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdLoginSetActivity_ViewBinder implements ViewBinder<IdLoginSetActivity> {
  @Override
  public Unbinder bind(Finder finder, IdLoginSetActivity target, Object source) {
    return new IdLoginSetActivity_ViewBinding<>(target, finder, source);
  }
}
