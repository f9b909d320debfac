/*
 * A single process-wide instance holds the list of state callbacks. Builder.commit replaces that
 * list, and register resolves the target through LoadSirUtil and passes the list to a new
 * LoadService. Order matters: each service copies the callbacks into its own map when it is built,
 * so a commit affects only services registered after it.
 */
package com.cn.obbedex.view.loadsir.core;

import com.cn.obbedex.view.loadsir.LoadSirUtil;
import com.cn.obbedex.view.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Load-state switcher. register(target) takes the target view (or an activity's content) out of
 * its place, puts a frame there that holds it, and returns a LoadService that swaps the target for
 * a loading, empty or error view and back.
 *
 * The states a service can show are the callbacks added with beginBuilder().addCallback(…)
 * .commit(); a state class that was not added is created from its no-argument constructor the
 * first time it is shown.
 */
public class LoadSir {

    /**
     * volatile makes the double-checked locking in getDefault work; without it another thread
     * could see the reference before construction has finished.
     */
    private static volatile LoadSir loadSir;
    private final List<Callback> callbacks = new ArrayList<>();

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    /**
     * @param target an Activity or a View that has a parent
     */
    public LoadService register(Object target) {
        TargetContext targetContext = LoadSirUtil.getTargetContext(target);
        // The service copies the entries, not the objects, so every service shares the same
        // Callback instances and their cached views.
        return new LoadService(targetContext, callbacks);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        /**
         * Instances are stored, not classes. Adding two instances of one class leaves the later
         * one in each service's map.
         */
        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Makes the added callbacks the states of every service registered from now on.
         */
        public void commit() {
            LoadSir sir = getDefault();
            // clear before addAll makes commit a full replacement. Committing an empty builder
            // leaves no states, and services then create each state on demand.
            sir.callbacks.clear();
            sir.callbacks.addAll(callbacks);
        }
    }
}
