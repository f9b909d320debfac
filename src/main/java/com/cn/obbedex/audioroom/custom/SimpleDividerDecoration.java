/*
 * Reserves one pixel below every list row and paints a light grey bar into that space.
 */
package com.cn.obbedex.audioroom.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey line under each row of a vertical list, 1 px high.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint dividerPaint;

    /**
     * context is not used. The height is a fixed 1 pixel, not converted from dp, so the line is
     * one device pixel thick on every density.
     */
    public SimpleDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#EEEEEE"));
        dividerHeight = 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This space reserved below each child is what onDraw paints. Without it the bar would
        // overlap the next row.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The bar spans the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        // Draws under every child currently laid out, the last one included, starting at each
        // child's laid-out bottom edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            float top = view.getBottom();
            float bottom = view.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
