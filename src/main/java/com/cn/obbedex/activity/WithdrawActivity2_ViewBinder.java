/*
 * Lets ButterKnife bind WithdrawActivity2 by handing the finder, the target and the view source to
 * WithdrawActivity2_ViewBinding, which does all the work.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawActivity2_ViewBinder implements ViewBinder<WithdrawActivity2> {
  @Override
  public Unbinder bind(Finder finder, WithdrawActivity2 target, Object source) {
    return new WithdrawActivity2_ViewBinding<>(target, finder, source);
  }
}
