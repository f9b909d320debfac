/*
 * Binds a VoiceMsgSettingsActivity by creating its view binding, which the caller keeps as the
 * Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceMsgSettingsActivity_ViewBinder implements ViewBinder<VoiceMsgSettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, VoiceMsgSettingsActivity target, Object source) {
    return new VoiceMsgSettingsActivity_ViewBinding<>(target, finder, source);
  }
}
