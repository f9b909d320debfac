/*
 * Builds a ValueAnimator that writes an integer into the view's layout height on every frame.
 * Opening makes the view visible and grows it from 0. Closing shrinks it from its current height
 * and then hides it.
 */
package com.cn.obbedex.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Expands and collapses a panel by animating its height.
 */
public class AnimatorUtil {

    /**
     * Milliseconds, used for both opening and closing.
     */
    private static final long DURATION = 300;

    //展开到 height(px)
    public static void animateOpen(LinearLayout view, int height) {
        // Made visible before the animator starts so that each new height is drawn.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(view, 0, height);
        animator.start();
    }

    //收起后隐藏
    public static void animateClose(final LinearLayout view) {
        // Reads the laid-out height, so for a view that has not been laid out yet this is 0 and
        // the close runs from 0 to 0.
        int origHeight = view.getHeight();
        ValueAnimator animator = createHeightAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The layout height is left at 0 afterwards, which matches where the next
                // animateOpen starts.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Setting the params back on every frame is what triggers a new layout at the new
                // height.
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
