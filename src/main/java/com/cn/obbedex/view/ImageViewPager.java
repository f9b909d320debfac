/*
 * Wraps the pager's touch handling in try blocks so a bad pointer index from a multi-finger
 * gesture does not crash the screen.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pictures. A pinch that ends with one finger lifted can hand the pager a
 * pointer index that no longer exists, and the pager then throws IllegalArgumentException; such an
 * event is dropped instead of closing the screen.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // On the error, returning false does not intercept, so the event stays with the page
            // content, such as a zoomable image.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // On the error, returning false reports the event as not consumed and the pager does
            // not move.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
