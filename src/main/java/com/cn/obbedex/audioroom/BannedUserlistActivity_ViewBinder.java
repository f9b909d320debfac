/*
 * Binds a BannedUserlistActivity by creating its BannedUserlistActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.cn.obbedex.audioroom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannedUserlistActivity_ViewBinder implements ViewBinder<BannedUserlistActivity> {
  @Override public Unbinder bind(Finder finder, BannedUserlistActivity target, Object source) {
    return new BannedUserlistActivity_ViewBinding<>(target, finder, source);
  }
}
