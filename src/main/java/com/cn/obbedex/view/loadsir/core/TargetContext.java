/*
 * Immutable value that LoadSirUtil fills and the LoadService constructor reads. The parent and
 * index tell the constructor where to insert its frame, and the old content becomes the view shown
 * on success.
 */
package com.cn.obbedex.view.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Where a registered view sat before LoadSir took it out: its container, the view itself and its
 * index among the container's children.
 */
public class TargetContext {
    private final Context context;
    private final ViewGroup parentView;
    private final View oldContent;
    /**
     * Position among parentView's children where the frame is inserted; it is unused when
     * parentView is null.
     */
    private final int childIndex;

    public TargetContext(Context context, ViewGroup parentView, View oldContent, int childIndex) {
        this.context = context;
        this.parentView = parentView;
        this.oldContent = oldContent;
        this.childIndex = childIndex;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public View getOldContent() {
        return oldContent;
    }

    public int getChildIndex() {
        return childIndex;
    }
}
