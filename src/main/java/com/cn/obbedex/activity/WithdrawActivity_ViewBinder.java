/*
 * Lets ButterKnife bind WithdrawActivity by passing the finder, the target and the view source to
 * WithdrawActivity_ViewBinding.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawActivity_ViewBinder implements ViewBinder<WithdrawActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawActivity target, Object source) {
    return new WithdrawActivity_ViewBinding<>(target, finder, source);
  }
}
