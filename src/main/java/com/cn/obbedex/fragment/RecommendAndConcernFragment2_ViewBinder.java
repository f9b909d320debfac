/*
 * Supplies a ButterKnife ViewBinder whose bind call builds a
 * RecommendAndConcernFragment2_ViewBinding for the given fragment, finder and source.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAndConcernFragment2_ViewBinder implements ViewBinder<RecommendAndConcernFragment2> {
  @Override
  public Unbinder bind(Finder finder, RecommendAndConcernFragment2 target, Object source) {
    return new RecommendAndConcernFragment2_ViewBinding<>(target, finder, source);
  }
}
