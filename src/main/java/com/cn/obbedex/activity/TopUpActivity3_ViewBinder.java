/*
 * Creates a TopUpActivity3_ViewBinding for target with the given finder and source, and returns it
 * as the Unbinder that undoes the binding.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopUpActivity3_ViewBinder implements ViewBinder<TopUpActivity3> {
  @Override
  public Unbinder bind(Finder finder, TopUpActivity3 target, Object source) {
    return new TopUpActivity3_ViewBinding<>(target, finder, source);
  }
}
