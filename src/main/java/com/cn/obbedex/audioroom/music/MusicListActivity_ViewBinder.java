/*
 * Creates the MusicListActivity_ViewBinding that attaches a MusicListActivity's views and click
 * handlers from a given source.
 */
package com.cn.obbedex.audioroom.music;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusicListActivity_ViewBinder implements ViewBinder<MusicListActivity> {
  @Override
  public Unbinder bind(Finder finder, MusicListActivity target, Object source) {
    return new MusicListActivity_ViewBinding<>(target, finder, source);
  }
}
