/*
 * Supplies the binding library with a factory that builds a MusicActivity_ViewBinding for a
 * MusicActivity target.
 */
package com.cn.obbedex.audioroom.music;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusicActivity_ViewBinder implements ViewBinder<MusicActivity> {
  @Override
  public Unbinder bind(Finder finder, MusicActivity target, Object source) {
    return new MusicActivity_ViewBinding<>(target, finder, source);
  }
}
