/*
 * Registers a global-layout listener on the window's content frame. Each time layout runs, it sets
 * the first child's height to the bottom edge of the visible window area, so the keyboard shrinks
 * the content instead of covering it. The instance is held only by that listener and lives as long
 * as the view tree.
 */
package com.cn.obbedex.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * adjustResize does not shrink the layout when the window draws under a transparent status bar
 * (as BaseActivity sets it up), so the keyboard would cover the input fields. This resizes the
 * content root to the visible part of the window whenever that changes. The content is drawn
 * from the top of the screen, so the usable height is the bottom of the visible frame.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final FrameLayout content;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        // Example: on a 2000 px screen with an 800 px keyboard open, the visible frame ends at
        // 1200, so the child gets height 1200. When the keyboard closes, the height goes back to
        // 2000.
        int usableHeightNow = r.bottom;
        // Only a change triggers requestLayout, which keeps the listener from looping on the
        // layout passes it causes itself.
        if (usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.height = usableHeightNow;
            child.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
