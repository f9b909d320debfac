/*
 * Forwards each scroll position change to a single listener, after the ScrollView has updated its
 * own state.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener, so a screen can fade its
 * title bar in as the content moves up.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Only one listener is kept; setting another replaces it and null stops the calls.
     */
    private ScrollViewListener scrollViewListener;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // super runs first so the view's own scroll state is current before the listener reads it.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            // x and y are the new scroll offsets in pixels; y greater than oldY means the content
            // moved up, e.g. oldY 100 and y 140 is a 40 px move.
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
