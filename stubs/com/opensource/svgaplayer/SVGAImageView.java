/* Stand-in for the SVGAPlayer SDK (not served by any registry). Nothing is animated: a started
 * animation ends at once (on the main looper), and a stop ends it too; either end is reported to
 * the callback as onFinished. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;
    // Counts starts, so an end posted for an earlier start does not end a later one.
    private int generation;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onStep and onRepeat are never called in this stub, unlike SVGAPlayer, which reports each
     * frame and loop.
     */
    public void startAnimation() {
        animating = true;
        final int started = ++generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (animating && started == generation) {
                    finish();
                }
            }
        });
    }

    public void stopAnimation() {
        if (animating) {
            finish();
        }
    }

    private void finish() {
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * loops is only stored here; SVGAPlayer uses it to repeat the animation.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }
}
