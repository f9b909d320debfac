/*
 * Keeps the activity's content above the soft keyboard by hand. A global-layout listener on the
 * first child of android.R.id.content measures the visible window frame on every layout pass. When
 * the visible bottom changes, it sets that child's height to the visible area or back to
 * MATCH_PARENT.
 */
package com.cn.obbedex.expand;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏下 adjustResize 不生效时，按可见区域高度调整内容高度，使输入框不被软键盘遮挡
 */
public class AdjustResizeHelper {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The helper is not stored anywhere; the listener registered in the constructor keeps it
        // reachable. Call this after setContentView so that the content child exists.
        new AdjustResizeHelper(activity);
    }

    private AdjustResizeHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass always applies a height.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as the keyboard. Root 2000
            // with visible bottom 1200 gives a gap of 800, above 500, so the height becomes 1200.
            // A bottom of 1950 gives a gap of 50 and restores MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
