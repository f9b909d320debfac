/*
 * Plays a short scale pulse on a view, keeping the last set so a new call cuts off the one before
 * it.
 */
package com.cn.obbedex.view.rewardlayout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {

    private Animator lastAnimator = null;

    public void start(final View view) {

        // Listeners are removed before end, so ending the old pulse fires no callbacks and its
        // scale jumps to 1.0 before the new one starts.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }

        ObjectAnimator AniScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1.0f);
        ObjectAnimator AniScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        lastAnimator = animatorSet;
        animatorSet.setDuration(400);// 动画时长
        // Starting at 1.6 times size, the overshoot carries the scale a little below 1.0 before it
        // settles.
        animatorSet.setInterpolator(new OvershootInterpolator());// 设置差值器
        animatorSet.playTogether(AniScaleX, AniScaleY);
        animatorSet.start();

    }
}
