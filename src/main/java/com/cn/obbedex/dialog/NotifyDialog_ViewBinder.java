/*
 * The factory ButterKnife uses for NotifyDialog: bind returns a new NotifyDialog_ViewBinding for
 * the given target and source, which attaches the click handlers.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotifyDialog_ViewBinder implements ViewBinder<NotifyDialog> {
    @Override
    public Unbinder bind(Finder finder, NotifyDialog target, Object source) {
        return new NotifyDialog_ViewBinding<>(target, finder, source);
    }
}
