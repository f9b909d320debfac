/*
 * Lets ButterKnife bind a CharmListDialogFragment: bind creates a
 * CharmListDialogFragment_ViewBinding over source and returns it as the Unbinder that later clears
 * the views.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CharmListDialogFragment_ViewBinder implements ViewBinder<com.cn.obbedex.audioroom.fragment2.audio.CharmListDialogFragment> {
    @Override
    public Unbinder bind(Finder finder, com.cn.obbedex.audioroom.fragment2.audio.CharmListDialogFragment target, Object source) {
        return new com.cn.obbedex.audioroom.fragment2.audio.CharmListDialogFragment_ViewBinding<>(target, finder, source);
    }
}
