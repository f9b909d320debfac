/*
 * Base class for one state view. A subclass supplies only a layout id, and getRootView inflates it
 * lazily and keeps it per context.
 */
package com.cn.obbedex.view.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state of a load-state switcher (loading, empty, error…). A subclass names its layout in
 * onCreateView; the view is inflated on first use with a context and reused for that context.
 */
public abstract class Callback {

    /**
     * LoadService keeps reusing this cached view, so the same view object is added to and removed
     * from a frame many times instead of being rebuilt.
     */
    private View rootView;

    public Callback() {
    }

    /**
     * @return the layout resource shown for this state
     */
    protected abstract int onCreateView();

    /**
     * Returns this state's view, inflating it again whenever the given context differs.
     */
    public View getRootView(Context context) {
        // Contexts are compared by identity. A Callback committed through LoadSir.Builder is
        // shared by every service, so a service with another context inflates again and replaces
        // the cached view.
        if (rootView == null || rootView.getContext() != context) {
            // Inflating with a null root ignores the root element's layout attributes; LoadService
            // supplies MATCH_PARENT params when it adds the view.
            rootView = View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }
}
