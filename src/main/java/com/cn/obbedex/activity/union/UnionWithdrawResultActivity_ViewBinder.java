/*
 * Butter Knife entry point that creates the binding for UnionWithdrawResultActivity, passing the
 * finder and source through so views resolve against them.
 */
package com.cn.obbedex.activity.union;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionWithdrawResultActivity_ViewBinder implements ViewBinder<UnionWithdrawResultActivity> {
  @Override
  public Unbinder bind(Finder finder, UnionWithdrawResultActivity target, Object source) {
    return new UnionWithdrawResultActivity_ViewBinding<>(target, finder, source);
  }
}
