package com.cn.obbedex.audioroom.custom;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fluent API for the floating window: each call returns the FloatingView so that calls can be
 * chained.
 */
public interface IFloatingView {
    /**
     * Build a floating view
     *
     * @return FloatingView
     */
    FloatingView add();

    /**
     * Remove a floating view, which can only remove a floating view
     */
    FloatingView remove();

    /**
     * Set the icon of FloatingView from an image address
     *
     * @param url String
     */
    FloatingView icon(String url);

    /**
     * Set the layout parameters of the floating window view
     *
     * @param params ViewGroup.LayoutParams
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * Set up to listen for clicks and removal
     *
     * @param listener MagnetViewListener
     */
    FloatingView listener(MagnetViewListener listener);

    /**
     * Add a container
     *
     * @param viewGroup FrameLayout
     */
    FloatingView attach(FrameLayout viewGroup);

    /**
     * Add to activity
     *
     * @param activity
     */
    FloatingView attach(Activity activity);

    /**
     * Remove from the container
     *
     * @param viewGroup FrameLayout
     */
    FloatingView detach(FrameLayout viewGroup);

    /**
     * Remove from activity
     *
     * @param activity Activity
     */
    FloatingView detach(Activity activity);

    /**
     * get the floating view
     *
     * @return EnFloatingView
     */
    EnFloatingView getView();
}
