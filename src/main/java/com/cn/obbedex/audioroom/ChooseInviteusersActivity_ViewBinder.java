/*
 * Binds a ChooseInviteusersActivity by creating a ChooseInviteusersActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseInviteusersActivity_ViewBinder implements ViewBinder<ChooseInviteusersActivity> {
  @Override public Unbinder bind(Finder finder, ChooseInviteusersActivity target, Object source) {
    return new ChooseInviteusersActivity_ViewBinding<>(target, finder, source);
  }
}
