/*
 * Lets ButterKnife bind a LevelTipDialog by creating a LevelTipDialog_ViewBinding, which does all
 * lookups and click wiring in its constructor.
 */
package com.cn.obbedex.acsc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LevelTipDialog_ViewBinder implements ViewBinder<LevelTipDialog> {
    @Override public Unbinder bind(Finder finder, LevelTipDialog target, Object source) {
        return new LevelTipDialog_ViewBinding<>(target, finder, source);
    }
}
