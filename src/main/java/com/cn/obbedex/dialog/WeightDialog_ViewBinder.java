/*
 * Creates a WeightDialog_ViewBinding for the given WeightDialog, finder and source view.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeightDialog_ViewBinder implements ViewBinder<WeightDialog> {
  @Override public Unbinder bind(Finder finder, WeightDialog target, Object source) {
    return new WeightDialog_ViewBinding<>(target, finder, source);
  }
}
