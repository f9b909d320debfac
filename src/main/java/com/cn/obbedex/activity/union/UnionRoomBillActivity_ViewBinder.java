/*
 * Creates a UnionRoomBillActivity_ViewBinding for the given target; the returned Unbinder later
 * clears those bindings.
 */
package com.cn.obbedex.activity.union;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionRoomBillActivity_ViewBinder implements ViewBinder<UnionRoomBillActivity> {
  @Override
  public Unbinder bind(Finder finder, UnionRoomBillActivity target, Object source) {
    return new UnionRoomBillActivity_ViewBinding<>(target, finder, source);
  }
}
