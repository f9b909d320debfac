/*
 * Hands a DeleteVideoDialog, its view source and a finder to DeleteVideoDialog_ViewBinding, which
 * does the lookups and click wiring.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeleteVideoDialog_ViewBinder implements ViewBinder<DeleteVideoDialog> {
  @Override public Unbinder bind(Finder finder, DeleteVideoDialog target, Object source) {
    return new DeleteVideoDialog_ViewBinding<>(target, finder, source);
  }
}
