/*
 * Hands a DeleteVdioDialog, its view source and a finder to DeleteVdioDialog_ViewBinding, which
 * fills the dialog's button fields.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeleteVdioDialog_ViewBinder implements ViewBinder<DeleteVdioDialog> {
  @Override public Unbinder bind(Finder finder, DeleteVdioDialog target, Object source) {
    return new DeleteVdioDialog_ViewBinding<>(target, finder, source);
  }
}
