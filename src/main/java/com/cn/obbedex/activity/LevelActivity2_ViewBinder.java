/*
 * Creates a LevelActivity2_ViewBinding for the given activity, which does the actual view lookups
 * and click wiring.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LevelActivity2_ViewBinder implements ViewBinder<LevelActivity2> {
  @Override
  public Unbinder bind(Finder finder, LevelActivity2 target, Object source) {
    return new LevelActivity2_ViewBinding<>(target, finder, source);
  }
}
