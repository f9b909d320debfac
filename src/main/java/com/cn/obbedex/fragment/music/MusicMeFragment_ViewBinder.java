/*
 * Butter Knife entry point that creates a MusicMeFragment_ViewBinding, whose constructor does
 * every view lookup for the given target and source.
 */
package com.cn.obbedex.fragment.music;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MusicMeFragment_ViewBinder implements ViewBinder<com.cn.obbedex.fragment.music.MusicMeFragment> {
  @Override
  public Unbinder bind(Finder finder, com.cn.obbedex.fragment.music.MusicMeFragment target, Object source) {
    return new com.cn.obbedex.fragment.music.MusicMeFragment_ViewBinding<>(target, finder, source);
  }
}
