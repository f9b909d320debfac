/*
 * Clips the ImageView drawing to a rounded rectangle covering the whole view. The path is rebuilt
 * on every draw from the current width and height, so size changes need no extra handling. A
 * radius of zero or less skips clipping and draws as a plain ImageView.
 */
package com.cn.obbedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners. The radius is given in
 * dp with setRadius; 0 (the default) draws square corners.
 */
public class RoundImageView extends ImageView {

    /**
     * Pixels, converted once in setRadius; onDraw only compares it with zero and passes it as both
     * corner radii.
     */
    private float radiusPx = 0;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param radius corner radius in dp
     */
    public void setRadius(int radius) {
        // The conversion uses screen density, so 8 dp on a density 2.0 screen gives 16 px.
        radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radiusPx > 0) {
            // reset drops the previous frame's rectangle; without it each draw would add another
            // round rect to the same path.
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);
            // save and restore bracket the clip so it does not stay on the canvas after the image
            // has been drawn.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
