package com.cn.obbedex.audioroom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Base of the floating room bubble: it can be dragged anywhere inside its container and, when let
 * go, slides to the nearer left or right edge. A short tap without movement is a click. Clicks and
 * removal go to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long EDGE_ANIM_DURATION = 200;
    private static final long CLICK_TIME = 300;

    private MagnetViewListener magnetViewListener;
    private final int touchSlop;
    private final int edgeMargin;

    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private long downTime;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    /**
     * Tells the listener the bubble is to be removed (its close button); the listener does the
     * removing.
     */
    protected void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }

    protected void onClick() {
        if (magnetViewListener != null) {
            magnetViewListener.onClick(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Child buttons (close) keep their taps; a drag that starts on them moves the bubble.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(downX + dx, downY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && System.currentTimeMillis() - downTime < CLICK_TIME) {
                    onClick();
                } else {
                    moveToEdge();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startTouch(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        downTime = System.currentTimeMillis();
        dragging = false;
        animate().cancel();
    }

    /**
     * Places the bubble at x, y, kept inside the container.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        float targetX = center < parent.getWidth() / 2f
                ? edgeMargin
                : parent.getWidth() - getWidth() - edgeMargin;
        animate().x(targetX).setDuration(EDGE_ANIM_DURATION).start();
    }
}
