/*
 * Hands a DeleteMenuDialog, its view source and a finder to DeleteMenuDialog_ViewBinding, which
 * performs the lookups and click wiring.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeleteMenuDialog_ViewBinder implements ViewBinder<DeleteMenuDialog> {
  @Override public Unbinder bind(Finder finder, DeleteMenuDialog target, Object source) {
    return new DeleteMenuDialog_ViewBinding<>(target, finder, source);
  }
}
