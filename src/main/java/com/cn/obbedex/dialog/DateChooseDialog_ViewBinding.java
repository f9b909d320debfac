/*
 * Finds three WheelViews by id and assigns them to a DateChooseDialog's fields. It also attaches
 * debouncing click listeners to the commit button and the root layout, both forwarding to
 * onViewClicked. unbind clears the wheel fields, detaches both listeners and nulls target. A
 * second unbind throws, since target is already null.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

public class DateChooseDialog_ViewBinding<T extends DateChooseDialog> implements Unbinder {
  protected T target;

  private View commitView;

  private View flDialogRootView;

  public DateChooseDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout or the view found is not a
    // WheelView.
    target.mWheelView1 = finder.findRequiredViewAsType(source, R.id.wheel_view1, "field 'mWheelView1'", WheelView.class);
    target.mWheelView2 = finder.findRequiredViewAsType(source, R.id.wheel_view2, "field 'mWheelView2'", WheelView.class);
    target.mWheelView3 = finder.findRequiredViewAsType(source, R.id.wheel_view3, "field 'mWheelView3'", WheelView.class);
    // Only this class holds the commit view, so unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flDialogRoot, "method 'onViewClicked'");
    flDialogRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on a binding already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mWheelView1 = null;
    target.mWheelView2 = null;
    target.mWheelView3 = null;

    // Detaching the listeners drops the anonymous classes' reference to target.
    commitView.setOnClickListener(null);
    commitView = null;

    flDialogRootView.setOnClickListener(null);
    flDialogRootView = null;

    this.target = null;
  }
}
