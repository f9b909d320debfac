/*
 * Builds the CityDataDialog binding, which wires the three wheels and the two click handlers, and
 * returns it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityDataDialog_ViewBinder implements ViewBinder<CityDataDialog> {
  @Override
  public Unbinder bind(Finder finder, CityDataDialog target, Object source) {
    return new CityDataDialog_ViewBinding<>(target, finder, source);
  }
}
