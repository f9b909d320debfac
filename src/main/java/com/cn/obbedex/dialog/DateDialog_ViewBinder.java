/*
 * Hands a DateDialog, its view source and a finder to DateDialog_ViewBinding, whose constructor
 * does every lookup and listener wiring.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateDialog_ViewBinder implements ViewBinder<DateDialog> {
  @Override public Unbinder bind(Finder finder, DateDialog target, Object source) {
    return new DateDialog_ViewBinding<>(target, finder, source);
  }
}
