/*
 * Creates the HomeFragment2 binding for a target and source; the returned Unbinder later releases
 * those views.
 */
package com.cn.obbedex.acsc.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment2_ViewBinder implements ViewBinder<HomeFragment2> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment2 target, Object source) {
    return new HomeFragment2_ViewBinding<>(target, finder, source);
  }
}
