/*
 * Hands ButterKnife's bind call for an AudioUnlockDialog to AudioUnlockDialog_ViewBinding and
 * returns it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AudioUnlockDialog_ViewBinder implements ViewBinder<AudioUnlockDialog> {
  @Override
  public Unbinder bind(Finder finder, AudioUnlockDialog target, Object source) {
    return new AudioUnlockDialog_ViewBinding<>(target, finder, source);
  }
}
