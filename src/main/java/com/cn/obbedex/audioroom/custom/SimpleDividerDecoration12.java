/*
 * Adds an empty 12 dp space beneath every list item, the last one included, by enlarging each
 * item's bottom offset.
 */
package com.cn.obbedex.audioroom.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Blank gap of 12 dp under each item of a list, with no line drawn.
 */
public class SimpleDividerDecoration12 extends RecyclerView.ItemDecoration {

    private final int dividerHeight;

    public SimpleDividerDecoration12(Context context) {
        // 12 dp in pixels, truncated by the cast. Density 2.75 gives 33 px and density 1.5 gives
        // 18 px.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }
}
