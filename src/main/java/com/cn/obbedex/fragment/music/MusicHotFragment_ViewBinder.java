/*
 * ButterKnife entry point that binds a MusicHotFragment's views by creating its ViewBinding and
 * returning it as the Unbinder.
 */
package com.cn.obbedex.fragment.music;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusicHotFragment_ViewBinder implements ViewBinder<MusicHotFragment> {
  @Override
  public Unbinder bind(Finder finder, MusicHotFragment target, Object source) {
    return new MusicHotFragment_ViewBinding<>(target, finder, source);
  }
}
