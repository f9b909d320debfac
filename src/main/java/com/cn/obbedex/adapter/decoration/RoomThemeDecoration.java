/*
 * Spaces items in a two-column grid: every item gets the bottom gap, and the horizontal gap is
 * split so even positions pad their right side and odd positions their left.
 */
package com.cn.obbedex.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 房间主题两列间隔装饰
 */
public class RoomThemeDecoration extends RecyclerView.ItemDecoration {
    /**
     * 左右间隔
     */
    private int spaceLeft;
    /**
     * 下间隔
     */
    private int spaceBottom;

    public RoomThemeDecoration(int spaceLeft, int spaceBottom) {
        this.spaceLeft = spaceLeft;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spaceBottom;

        // With spaceLeft 20, position 0 gets right 10 and position 1 gets left 10, a 20 gap
        // between them; an odd value like 21 rounds down to 10 each.
        int space = spaceLeft / 2;
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
            outRect.right = space;
        } else {
            outRect.left = space;
            outRect.right = 0;
        }
    }
}
