/*
 * Spaces items in a three-column grid: every item gets the bottom gap, and each item gets two
 * thirds of spaceLeft in total, split by column so both seams come out equal.
 */
package com.cn.obbedex.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 充值间隔装饰
 */
public class TopUpItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 左右间隔
     */
    private int spaceLeft;
    /**
     * 下间隔
     */
    private int spaceBottom;

    public TopUpItemDecoration(int spaceLeft, int spaceBottom) {
        this.spaceLeft = spaceLeft;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spaceBottom;

        // With spaceLeft 30, space is 20: column 0 gets 0 and 20, column 1 gets 10 and 10, column
        // 2 gets 20 and 0, so each seam is 30 and every cell gives up 20.
        int space = spaceLeft * 2 / 3;
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.right = space;
        } else if (parent.getChildLayoutPosition(view) % 3 == 1) {
            outRect.left = outRect.right = space / 2;
        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
            outRect.left = space;
            outRect.right = 0;
        }
    }
}
