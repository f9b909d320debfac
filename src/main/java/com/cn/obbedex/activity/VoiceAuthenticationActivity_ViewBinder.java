/*
 * ButterKnife entry point that creates the view binding for VoiceAuthenticationActivity from a
 * Finder and a source object.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceAuthenticationActivity_ViewBinder implements ViewBinder<VoiceAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, VoiceAuthenticationActivity target, Object source) {
    return new VoiceAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
