/*
 * Butter Knife entry point: bind builds a BindPhoneEndActivity_ViewBinding, and its Unbinder later
 * releases the back icon.
 */
package com.cn.obbedex.activity.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneEndActivity_ViewBinder implements ViewBinder<BindPhoneEndActivity> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneEndActivity target, Object source) {
    return new BindPhoneEndActivity_ViewBinding<>(target, finder, source);
  }
}
