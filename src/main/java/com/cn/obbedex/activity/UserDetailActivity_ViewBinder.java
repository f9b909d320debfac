/*
 * Gives ButterKnife a binder that creates the UserDetailActivity binding for a target and its view
 * source.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserDetailActivity_ViewBinder implements ViewBinder<UserDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDetailActivity target, Object source) {
    return new UserDetailActivity_ViewBinding<>(target, finder, source);
  }
}
