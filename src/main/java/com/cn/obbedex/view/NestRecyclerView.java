/*
 * Splits one vertical drag between this list and the scrolling parent around it. On each touch
 * event it compares the new finger position with the last one and asks the parent to keep out of
 * the gesture while this list can still scroll that way. The event always reaches the normal
 * RecyclerView handling afterwards.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a row of another scrolling list. While a finger drags inside it, the
 * outer list is asked not to take the gesture as long as this list can still scroll that way;
 * at either end the outer list scrolls again.
 */
public class NestRecyclerView extends RecyclerView {

    /**
     * Y of the previous event, used only to work out the direction of the next move.
     */
    private float lastY;

    public NestRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claimed at once on touch down, before the parent can intercept the first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // e.g. lastY 500 and a move to 520 gives dy = 20, a downward drag; at the top
                // canScrollVertically(-1) is false, so the parent may take over. dy of 0 checks
                // the downward-scrolling direction.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A finger moving down scrolls the content up (direction -1), and the reverse.
                boolean canScroll = canScrollVertically(dy > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the claim so the next gesture starts with the parent free to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Always handed on, so this list still scrolls itself whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}
