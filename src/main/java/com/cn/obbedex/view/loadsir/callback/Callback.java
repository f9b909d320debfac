package com.cn.obbedex.view.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state of a load-state switcher (loading, empty, error…). A subclass names its layout in
 * onCreateView; the view is inflated once, on first use, and then reused.
 */
public abstract class Callback {

    private View rootView;

    public Callback() {
    }

    /**
     * @return the layout resource shown for this state
     */
    protected abstract int onCreateView();

    /**
     * Returns this state's view, inflating it with the given context the first time.
     */
    public View getRootView(Context context) {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }
}
