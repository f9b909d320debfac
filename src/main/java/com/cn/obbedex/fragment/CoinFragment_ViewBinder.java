/*
 * Creates CoinFragment's view binding for ButterKnife and returns the Unbinder that later releases
 * its views and click listeners.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoinFragment_ViewBinder implements ViewBinder<CoinFragment> {
  @Override
  public Unbinder bind(Finder finder, CoinFragment target,
      Object source) {
    return new CoinFragment_ViewBinding<>(target, finder, source);
  }
}
