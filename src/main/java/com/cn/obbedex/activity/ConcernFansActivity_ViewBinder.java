/*
 * Factory the binding framework calls for a ConcernFansActivity; it returns the binding object
 * that unbind later releases.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConcernFansActivity_ViewBinder implements ViewBinder<ConcernFansActivity> {
  @Override
  public Unbinder bind(Finder finder, ConcernFansActivity target, Object source) {
    return new ConcernFansActivity_ViewBinding<>(target, finder, source);
  }
}
