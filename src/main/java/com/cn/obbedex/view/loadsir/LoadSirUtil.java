/*
 * Detaches the content view of an Activity or a View target and records where it sat. For an
 * Activity the first child of android.R.id.content is taken with index 0; for a View, the view
 * itself and its index in its parent are taken. The view is removed from its parent, and the
 * context, parent, view and index are returned in a TargetContext.
 */
package com.cn.obbedex.view.loadsir;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cn.obbedex.view.loadsir.core.TargetContext;

public class LoadSirUtil {
    public LoadSirUtil() {
    }

    public static TargetContext getTargetContext(Object targetObject) {
        Context context = null;
        ViewGroup contentParent;
        if (targetObject instanceof Activity) {
            context = (Activity)targetObject;
            contentParent = (ViewGroup)((Activity) context).findViewById(android.R.id.content);
        } else {
            if (!(targetObject instanceof View)) {
                throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
            }

            contentParent = (ViewGroup)((View) targetObject).getParent();
            context = ((View)targetObject).getContext();
        }

        // A View with no parent yields a null contentParent and zero children, so the view is
        // returned with index 0 and nothing is removed.
        int ChildCount = contentParent == null ? 0 : contentParent.getChildCount();
        View oldContent = null;
        int index = 0;
        int i;
        if (targetObject instanceof View) {
            // the target itself is the content; index stays 0 if it isn't found among the children
            oldContent = (View) targetObject;
            for(i = 0; i < ChildCount; ++i) {
                View view = contentParent.getChildAt(i);
                if (view == targetObject) {
                    index = i;
                    break;
                }
            }
        } else {
            // An Activity whose content frame is empty yields null here, which leads to the
            // exception below.
            oldContent = contentParent != null ? contentParent.getChildAt(0) : null;
        }

        if (oldContent == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s", targetObject.getClass().getSimpleName()));
        } else {
            if (contentParent != null) {
                // After removal the old content has no parent, so it can be added to another
                // container.
                contentParent.removeView(oldContent);
            }

            return new TargetContext(context, contentParent, oldContent, index);
        }
    }

    /**
     * A thread without a Looper gets null from myLooper and so counts as not the main thread.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
