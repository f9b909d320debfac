/*
 * Lets ButterKnife bind a GiftDialog by creating a GiftDialog_ViewBinding for the target and view
 * source; the returned Unbinder releases it.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftDialog_ViewBinder implements ViewBinder<com.cn.obbedex.dialog.GiftDialog> {
    @Override
    public Unbinder bind(Finder finder, com.cn.obbedex.dialog.GiftDialog target, Object source) {
        return new GiftDialog_ViewBinding<>(target, finder, source);
    }
}
