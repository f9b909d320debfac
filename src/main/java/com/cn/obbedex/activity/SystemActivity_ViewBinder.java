/*
 * Factory that ButterKnife calls to bind a SystemActivity; it returns a SystemActivity_ViewBinding
 * whose unbind releases the views.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemActivity_ViewBinder implements ViewBinder<SystemActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemActivity target, Object source) {
    return new SystemActivity_ViewBinding<>(target, finder, source);
  }
}
