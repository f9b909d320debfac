/*
 * Butter Knife entry point for CharmDetailFragment: bind builds a CharmDetailFragment_ViewBinding,
 * which fills the fragment's view fields and is returned as the Unbinder that later clears them.
 */
package com.cn.obbedex.fragment.level;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CharmDetailFragment_ViewBinder implements ViewBinder<CharmDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, CharmDetailFragment target, Object source) {
    return new CharmDetailFragment_ViewBinding<>(target, finder, source);
  }
}
