/*
 * Lets ButterKnife bind a RoomCreateDialog by creating a RoomCreateDialog_ViewBinding, which wires
 * the clicks in its constructor.
 */
package com.cn.obbedex.acsc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomCreateDialog_ViewBinder implements ViewBinder<RoomCreateDialog> {
    @Override public Unbinder bind(Finder finder, RoomCreateDialog target, Object source) {
        return new RoomCreateDialog_ViewBinding<>(target, finder, source);
    }
}
