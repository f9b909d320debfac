/*
 * Butter Knife entry point for LevelDetailFragment: bind returns a new
 * LevelDetailFragment_ViewBinding, which fills the fragment's view fields and clears them again on
 * unbind.
 */
package com.cn.obbedex.fragment.level;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LevelDetailFragment_ViewBinder implements ViewBinder<LevelDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LevelDetailFragment target, Object source) {
    return new LevelDetailFragment_ViewBinding<>(target, finder, source);
  }
}
