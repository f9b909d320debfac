/*
 * Factory that ButterKnife calls to build a SearchActivity_ViewBinding for the activity, passing
 * the finder and source through unchanged.
 */
package com.cn.obbedex.acsc.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
