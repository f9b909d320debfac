/*
 * Factory the binding framework calls for a BecomeAuthActivity; it returns the binding, whose
 * unbind later releases the views and listeners.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BecomeAuthActivity_ViewBinder implements ViewBinder<BecomeAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, BecomeAuthActivity target, Object source) {
    return new BecomeAuthActivity_ViewBinding<>(target, finder, source);
  }
}
