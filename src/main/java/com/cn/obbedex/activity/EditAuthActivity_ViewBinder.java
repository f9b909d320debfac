/*
 * Lets the binding library attach views to an EditAuthActivity by creating an
 * EditAuthActivity_ViewBinding, which the caller keeps as its Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAuthActivity_ViewBinder implements ViewBinder<EditAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, EditAuthActivity target, Object source) {
    return new EditAuthActivity_ViewBinding<>(target, finder, source);
  }
}
