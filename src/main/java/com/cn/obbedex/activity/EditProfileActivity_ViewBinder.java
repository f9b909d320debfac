/*
 * Builds an ExpandedPlazaActivity-style binding for EditProfileActivity: it creates the binding
 * object, which looks up the views in source, and returns it as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditProfileActivity_ViewBinder implements ViewBinder<EditProfileActivity> {
  @Override
  public Unbinder bind(Finder finder, EditProfileActivity target, Object source) {
    return new EditProfileActivity_ViewBinding<>(target, finder, source);
  }
}
