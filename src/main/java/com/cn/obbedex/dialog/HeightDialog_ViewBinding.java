/*
 * Finds the four wheels of a height dialog in the bound source. It routes clicks on the confirm
 * button and the root frame to onViewClicked. unbind reverses this and may be called only once.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

public class HeightDialog_ViewBinding<T extends HeightDialog> implements Unbinder {
  protected T target;

  private View commitView;

  private View flDialogRootView;

  public HeightDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id or
    // holds another view type.
    target.mWheelView1 = finder.findRequiredViewAsType(source, R.id.wheel_view1, "field 'mWheelView1'", WheelView.class);
    target.mWheelView2 = finder.findRequiredViewAsType(source, R.id.wheel_view2, "field 'mWheelView2'", WheelView.class);
    target.mWheelView3 = finder.findRequiredViewAsType(source, R.id.wheel_view3, "field 'mWheelView3'", WheelView.class);
    target.wheelView12 = finder.findRequiredViewAsType(source, R.id.wheel_view12, "field 'wheelView12'", WheelView.class);
    view = finder.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    // The debouncing listener drops further taps until the main thread has handled the previous
    // one, so a double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flDialogRoot, "method 'onViewClicked'");
    flDialogRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelView1 = null;
    target.mWheelView2 = null;
    target.mWheelView3 = null;
    target.wheelView12 = null;

    commitView.setOnClickListener(null);
    commitView = null;
    flDialogRootView.setOnClickListener(null);
    flDialogRootView = null;

    this.target = null;
  }
}
