/*
 * Hands a DeletePhotoDialog, its view source and a finder to DeletePhotoDialog_ViewBinding, which
 * fills the dialog's button fields.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeletePhotoDialog_ViewBinder implements ViewBinder<DeletePhotoDialog> {
  @Override public Unbinder bind(Finder finder, DeletePhotoDialog target, Object source) {
    return new DeletePhotoDialog_ViewBinding<>(target, finder, source);
  }
}
