/*
 * Loads the gift entry and exit animations from XML resources through the application instance
 * rather than the passed context.
 */
package com.cn.obbedex.view.rewardlayout;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;

public class AnimUtils {

    public static Animation getInAnimation(Context context) {
        // The cast requires gift_in's root element to be a translate, and gift_out's below to be a
        // set, or a ClassCastException is thrown.
        TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(App.getInstance(), R.anim.gift_in);
        return translateAnimation;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(App.getInstance(), R.anim.gift_out);
        return set;
    }

}
