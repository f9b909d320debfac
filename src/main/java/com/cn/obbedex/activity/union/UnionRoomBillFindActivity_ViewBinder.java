/*
 * Butter Knife entry point that creates the binding for UnionRoomBillFindActivity, passing the
 * finder and source through so views resolve against them.
 */
package com.cn.obbedex.activity.union;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnionRoomBillFindActivity_ViewBinder implements ViewBinder<UnionRoomBillFindActivity> {
  @Override
  public Unbinder bind(Finder finder, UnionRoomBillFindActivity target, Object source) {
    return new UnionRoomBillFindActivity_ViewBinding<>(target, finder, source);
  }
}
