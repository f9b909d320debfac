/*
 * ButterKnife entry point for AuthDetailActivity: bind creates an AuthDetailActivity_ViewBinding
 * for target and source and returns it as the Unbinder that later releases the bindings.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthDetailActivity_ViewBinder implements ViewBinder<AuthDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthDetailActivity target, Object source) {
    return new AuthDetailActivity_ViewBinding<>(target, finder, source);
  }
}
