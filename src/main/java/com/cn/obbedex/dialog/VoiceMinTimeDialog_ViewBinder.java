/*
 * Creates the binding that routes clicks on a VoiceMinTimeDialog's OK button to the dialog's
 * onClick.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceMinTimeDialog_ViewBinder implements ViewBinder<VoiceMinTimeDialog> {
  @Override public Unbinder bind(Finder finder, VoiceMinTimeDialog target, Object source) {
    return new VoiceMinTimeDialog_ViewBinding<>(target, finder, source);
  }
}
