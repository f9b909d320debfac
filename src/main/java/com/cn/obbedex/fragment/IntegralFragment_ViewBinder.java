/*
 * A Butter Knife ViewBinder that, for each bind, creates an IntegralFragment_ViewBinding for the
 * given fragment, finder and source.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralFragment_ViewBinder implements ViewBinder<IntegralFragment> {
    @Override
    public Unbinder bind(Finder finder, IntegralFragment target, Object source) {
        return new IntegralFragment_ViewBinding<>(target, finder, source);
    }
}
