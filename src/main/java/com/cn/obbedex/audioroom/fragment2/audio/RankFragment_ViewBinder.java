/*
 * Lets ButterKnife bind a RankFragment by creating a RankFragment_ViewBinding, returned as its
 * Unbinder.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankFragment_ViewBinder implements ViewBinder<RankFragment> {
    @Override
    public Unbinder bind(Finder finder, RankFragment target, Object source) {
        return new RankFragment_ViewBinding<>(target, finder, source);
    }
}
