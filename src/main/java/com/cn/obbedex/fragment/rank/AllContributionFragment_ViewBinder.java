/*
 * Creates the view binding for an AllContributionFragment from the given finder and source.
 */
package com.cn.obbedex.fragment.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllContributionFragment_ViewBinder implements ViewBinder<AllContributionFragment> {
  @Override
  public Unbinder bind(Finder finder, AllContributionFragment target, Object source) {
    return new AllContributionFragment_ViewBinding<>(target, finder, source);
  }
}
