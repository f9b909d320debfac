/*
 * Creates the ExpandedPlazaActivity binding, which looks up the views in source at once, and
 * returns it as the Unbinder for later release.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpandedPlazaActivity_ViewBinder implements ViewBinder<ExpandedPlazaActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpandedPlazaActivity target, Object source) {
    return new ExpandedPlazaActivity_ViewBinding<>(target, finder, source);
  }
}
