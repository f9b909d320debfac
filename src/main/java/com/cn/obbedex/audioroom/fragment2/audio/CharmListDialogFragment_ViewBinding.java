/*
 * Connects CharmListDialogFragment's view fields to the layout: the constructor finds
 * recycler_view and tab_layout in source, failing if either is missing or of the wrong type, and
 * unbind sets both fields back to null.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class CharmListDialogFragment_ViewBinding<T extends CharmListDialogFragment> implements Unbinder {
    protected T target;

    public CharmListDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.tab_layout = null;


        this.target = null;
    }
}
