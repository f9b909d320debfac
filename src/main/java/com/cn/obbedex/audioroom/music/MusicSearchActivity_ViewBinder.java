/*
 * Hands ButterKnife a new MusicSearchActivity_ViewBinding for each bind call, which fills the
 * activity's views and click handlers.
 */
package com.cn.obbedex.audioroom.music;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusicSearchActivity_ViewBinder implements ViewBinder<MusicSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, MusicSearchActivity target, Object source) {
    return new MusicSearchActivity_ViewBinding<>(target, finder, source);
  }
}
