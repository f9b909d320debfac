/*
 * Hands a DetailBottomDialog, its view source and a finder to DetailBottomDialog_ViewBinding,
 * which fills icon and wires the content click.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailBottomDialog_ViewBinder implements ViewBinder<DetailBottomDialog> {
  @Override public Unbinder bind(Finder finder, DetailBottomDialog target, Object source) {
    return new DetailBottomDialog_ViewBinding<>(target, finder, source);
  }
}
