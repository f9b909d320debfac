/*
 * Creates the ButterKnife SquareShowActivity_ViewBinding that connects a SquareShowActivity to its
 * views from the given source.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SquareShowActivity_ViewBinder implements ViewBinder<SquareShowActivity> {
  @Override
  public Unbinder bind(Finder finder, SquareShowActivity target, Object source) {
    return new SquareShowActivity_ViewBinding<>(target, finder, source);
  }
}
