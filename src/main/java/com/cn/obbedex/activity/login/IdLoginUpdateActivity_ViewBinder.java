/*
 * Creates the IdLoginUpdateActivity binding for a given finder and source and returns it as the
 * Unbinder that later clears those views.
 */
package com.cn.obbedex.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdLoginUpdateActivity_ViewBinder implements ViewBinder<IdLoginUpdateActivity> {
  @Override
  public Unbinder bind(Finder finder, IdLoginUpdateActivity target, Object source) {
    return new IdLoginUpdateActivity_ViewBinding<>(target, finder, source);
  }
}
