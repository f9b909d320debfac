/*
 * Lets ButterKnife bind a RankAllActivity by creating a RankAllActivity_ViewBinding for the given
 * target and source.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankAllActivity_ViewBinder implements ViewBinder<RankAllActivity> {
  @Override
  public Unbinder bind(Finder finder, RankAllActivity target, Object source) {
    return new RankAllActivity_ViewBinding<>(target, finder, source);
  }
}
