package com.cn.obbedex.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Starts an endless, constant-speed spin of an image view about its own centre.
 */
public class AnimationUtil {

    //头像匀速无限旋转(播放音乐时)，一圈 10 秒
    public static void setUnlimitedRotation(ImageView imageView) {
        // Pivot 0.5/0.5 relative to the view itself puts the axis at its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(10000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear interpolation with infinite repeat gives no pause or easing between turns, and
        // the spin runs until the view's animation is cleared.
        rotate.setFillAfter(true);
        imageView.startAnimation(rotate);
    }
}
