/*
 * Lets ButterKnife create a PrivateChatSettingsActivity_ViewBinding for the target activity and
 * view source, returned as its Unbinder.
 */
package com.cn.obbedex.activity.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateChatSettingsActivity_ViewBinder implements ViewBinder<PrivateChatSettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, PrivateChatSettingsActivity target, Object source) {
    return new PrivateChatSettingsActivity_ViewBinding<>(target, finder, source);
  }
}
