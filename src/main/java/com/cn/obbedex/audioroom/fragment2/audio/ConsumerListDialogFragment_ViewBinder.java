/*
 * Lets ButterKnife bind a ConsumerListDialogFragment: bind creates a
 * ConsumerListDialogFragment_ViewBinding over source and returns it as the Unbinder that later
 * clears the views.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumerListDialogFragment_ViewBinder implements ViewBinder<com.cn.obbedex.audioroom.fragment2.audio.ConsumerListDialogFragment> {
    @Override
    public Unbinder bind(Finder finder, com.cn.obbedex.audioroom.fragment2.audio.ConsumerListDialogFragment target, Object source) {
        return new com.cn.obbedex.audioroom.fragment2.audio.ConsumerListDialogFragment_ViewBinding<>(target, finder, source);
    }
}
