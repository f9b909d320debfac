/*
 * The factory ButterKnife uses for ProfileTipDialog: bind returns a new
 * ProfileTipDialog_ViewBinding, which fills the dialog's button fields from the source.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileTipDialog_ViewBinder implements ViewBinder<ProfileTipDialog> {
    @Override
    public Unbinder bind(Finder finder, ProfileTipDialog target, Object source) {
        return new ProfileTipDialog_ViewBinding<>(target, finder, source);
    }
}
