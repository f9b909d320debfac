/*
 * Creates the view binding for SendVideoActivity and returns it as the Unbinder that later
 * releases those views.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendVideoActivity_ViewBinder implements ViewBinder<SendVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, SendVideoActivity target, Object source) {
    return new SendVideoActivity_ViewBinding<>(target, finder, source);
  }
}
