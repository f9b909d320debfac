/*
 * Hands ButterKnife an IdLoginActivity_ViewBinding, which does the actual view lookups and click
 * wiring for the activity.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdLoginActivity_ViewBinder implements ViewBinder<IdLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, IdLoginActivity target, Object source) {
    return new IdLoginActivity_ViewBinding<>(target, finder, source);
  }
}
