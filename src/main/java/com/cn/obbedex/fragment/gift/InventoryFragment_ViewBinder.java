/*
 * ButterKnife calls this factory to bind an InventoryFragment, and it returns a new
 * InventoryFragment_ViewBinding as the Unbinder.
 */
package com.cn.obbedex.fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InventoryFragment_ViewBinder implements ViewBinder<InventoryFragment> {
  @Override
  public Unbinder bind(Finder finder, InventoryFragment target, Object source) {
    return new InventoryFragment_ViewBinding<>(target, finder, source);
  }
}
