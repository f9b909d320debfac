/*
 * Hands ButterKnife a SendMissionDialog_ViewBinding, which fills the dialog's view fields and
 * serves as the Unbinder that clears them.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendMissionDialog_ViewBinder implements ViewBinder<SendMissionDialog> {
  @Override
  public Unbinder bind(Finder finder, SendMissionDialog target, Object source) {
    return new SendMissionDialog_ViewBinding<>(target, finder, source);
  }
}
