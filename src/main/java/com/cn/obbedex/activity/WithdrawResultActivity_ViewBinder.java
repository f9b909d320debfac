/*
 * Lets ButterKnife bind WithdrawResultActivity by passing the finder, the target and the view
 * source to WithdrawResultActivity_ViewBinding.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawResultActivity_ViewBinder implements ViewBinder<WithdrawResultActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawResultActivity target, Object source) {
    return new WithdrawResultActivity_ViewBinding<>(target, finder, source);
  }
}
