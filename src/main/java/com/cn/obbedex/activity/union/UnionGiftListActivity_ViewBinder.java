/*
 * Creates a UnionGiftListActivity_ViewBinding for the given target; the returned Unbinder later
 * clears those bindings.
 */
package com.cn.obbedex.activity.union;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionGiftListActivity_ViewBinder implements ViewBinder<UnionGiftListActivity> {
  @Override
  public Unbinder bind(Finder finder, UnionGiftListActivity target, Object source) {
    return new UnionGiftListActivity_ViewBinding<>(target, finder, source);
  }
}
