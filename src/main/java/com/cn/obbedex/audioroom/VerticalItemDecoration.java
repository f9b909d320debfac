/*
 * Draws a filled horizontal divider under each attached RecyclerView row except the last, and
 * reserves dividerHeight pixels below every item. getItemOffsets creates the gap and onDraw paints
 * into it. The divider is inset by the parent's padding plus optional left and right margins. A
 * color of 0 skips painting but keeps the gap.
 */
package com.cn.obbedex.audioroom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

  private Paint dividerPaint;
  private int color;
  private int dividerHeight;
  private int leftMargin;
  private int rightMargin;

  public VerticalItemDecoration(int color, int dividerHeight) {
    // Full-width variant with no margins beyond the parent's padding.
    this(color, dividerHeight, 0, 0);
  }

  public VerticalItemDecoration(int color, int dividerHeight, int leftMargin, int rightMargin) {
    this.color = color;
    this.dividerHeight = dividerHeight;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    dividerPaint = new Paint();
    dividerPaint.setStyle(Paint.Style.FILL);
    dividerPaint.setColor(color);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (null == parent.getLayoutManager())
      return;

    // 0 is fully transparent ARGB, so drawing would show nothing; the offsets from getItemOffsets
    // still apply.
    if (0 == color) {
      return;
    }

    c.save();

    int childCount = parent.getChildCount();
    int left = parent.getPaddingLeft() + leftMargin;
    int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
    // Stops before the last attached child, e.g. with 5 children, dividers go under indices 0 to
    // 3.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);

      c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);

    }
    c.restore();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Applies to every item, including the last, so the list ends with a blank gap of
    // dividerHeight.
    outRect.bottom = dividerHeight;
  }
}
