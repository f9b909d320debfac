/*
 * Lets Butter Knife bind a TopUpActivity by creating a TopUpActivity_ViewBinding for the given
 * target, finder and source; the returned Unbinder clears those bindings.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TopUpActivity_ViewBinder implements ViewBinder<com.cn.obbedex.activity.TopUpActivity> {
  @Override
  public Unbinder bind(final Finder finder, final com.cn.obbedex.activity.TopUpActivity target, Object source) {
    return new com.cn.obbedex.activity.TopUpActivity_ViewBinding<>(target, finder, source);
  }
}
