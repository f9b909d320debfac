/*
 * Factory the binding framework calls for a CallLogActivity; it returns the binding that later
 * unbinds the tab layout and back listener.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallLogActivity_ViewBinder implements ViewBinder<CallLogActivity> {
  @Override
  public Unbinder bind(Finder finder, CallLogActivity target, Object source) {
    return new CallLogActivity_ViewBinding<>(target, finder, source);
  }
}
