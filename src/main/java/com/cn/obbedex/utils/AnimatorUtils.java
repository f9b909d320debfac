/*
 * Returns unstarted AnimatorSets that rotate two containers together about their vertical axis for
 * 200 ms; the caller starts them one after the other.
 */
package com.cn.obbedex.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

/**
 * Two-phase flip used to swap the local and remote video windows: switchView1 turns both
 * containers edge-on (the caller swaps their contents at that point), switchView2 turns them back.
 */
public class AnimatorUtils {

    private static final long DURATION = 200;

    public static AnimatorSet switchView1(ViewGroup view1, ViewGroup view2) {
        AnimatorSet set = new AnimatorSet();
        // At 90 degrees the containers are edge-on and show nothing, which hides the moment their
        // contents change.
        set.playTogether(ObjectAnimator.ofFloat(view1, "rotationY", 0f, 90f),
                ObjectAnimator.ofFloat(view2, "rotationY", 0f, 90f));
        set.setDuration(DURATION);
        return set;
    }

    public static AnimatorSet switchView2(ViewGroup view1, ViewGroup view2) {
        AnimatorSet set = new AnimatorSet();
        // Starting from -90 rather than 90 makes the second half keep turning in the same
        // direction instead of reversing.
        set.playTogether(ObjectAnimator.ofFloat(view1, "rotationY", -90f, 0f),
                ObjectAnimator.ofFloat(view2, "rotationY", -90f, 0f));
        set.setDuration(DURATION);
        return set;
    }
}
