/*
 * Gives ButterKnife a binding for RedeemPasswordActivity; bind only constructs it, and the
 * constructor does all the wiring.
 */
package com.cn.obbedex.activity.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedeemPasswordActivity_ViewBinder implements ViewBinder<RedeemPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, RedeemPasswordActivity target, Object source) {
    return new RedeemPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
