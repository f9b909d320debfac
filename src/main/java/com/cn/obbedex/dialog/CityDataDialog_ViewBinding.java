/*
 * Finds the three WheelViews by id and assigns them to the dialog's fields. It then attaches
 * debouncing click listeners to the commit button and the root layout, and both forward to
 * onViewClicked. unbind nulls the wheel fields, detaches both listeners and clears target; a
 * second call throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

public class CityDataDialog_ViewBinding<T extends CityDataDialog> implements Unbinder {
  protected T target;

  private View commitView;

  private View flDialogRootView;

  public CityDataDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one step, failing with this description if
    // the id is missing or the view is not a WheelView.
    target.mWheelView1 = finder.findRequiredViewAsType(source, R.id.wheel_view1, "field 'mWheelView1'", WheelView.class);
    target.mWheelView2 = finder.findRequiredViewAsType(source, R.id.wheel_view2, "field 'mWheelView2'", WheelView.class);
    target.mWheelView3 = finder.findRequiredViewAsType(source, R.id.wheel_view3, "field 'mWheelView3'", WheelView.class);
    // The commit view has no field on the dialog, so this reference is the only way for unbind to
    // reach it.
    view = finder.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Shares the commit button's handler; onViewClicked tells the two apart by view id.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mWheelView1 = null;
    target.mWheelView2 = null;
    target.mWheelView3 = null;

    commitView.setOnClickListener(null);
    commitView = null;

    flDialogRootView.setOnClickListener(null);
    flDialogRootView = null;

    this.target = null;
  }
}
