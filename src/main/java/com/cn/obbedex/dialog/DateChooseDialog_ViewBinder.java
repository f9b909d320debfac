/*
 * Builds the DateChooseDialog binding for a target and view source, and returns it as the Unbinder
 * that later releases it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateChooseDialog_ViewBinder implements ViewBinder<DateChooseDialog> {
  @Override
  public Unbinder bind(Finder finder, DateChooseDialog target, Object source) {
    return new DateChooseDialog_ViewBinding<>(target, finder, source);
  }
}
