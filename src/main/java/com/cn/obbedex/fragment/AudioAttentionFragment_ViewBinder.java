/*
 * Creates AudioAttentionFragment's view binding when ButterKnife binds it, returning the Unbinder
 * that later clears those views.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioAttentionFragment_ViewBinder implements ViewBinder<AudioAttentionFragment> {
  @Override
  public Unbinder bind(Finder finder, AudioAttentionFragment target,
      Object source) {
    return new AudioAttentionFragment_ViewBinding<>(target, finder, source);
  }
}
