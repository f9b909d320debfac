/*
 * Creates a UserFragment_ViewBinding for the target, which binds its views and click handlers; the
 * returned Unbinder releases them.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFragment_ViewBinder implements ViewBinder<com.cn.obbedex.fragment.UserFragment> {
  @Override
  public Unbinder bind(Finder finder, final com.cn.obbedex.fragment.UserFragment target,
      Object source) {
    return new UserFragment_ViewBinding<>(target, finder, source);
  }
}
