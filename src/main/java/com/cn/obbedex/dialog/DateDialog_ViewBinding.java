/*
 * Binds a DateDialog to its inflated layout: three required WheelView children are stored on the
 * target, and the commit and flDialogRoot views get debouncing listeners that both forward to the
 * target's onViewClicked, which tells them apart by the clicked view. The constructor does all the
 * binding. unbind reverses it once by clearing the target's wheels, detaching both listeners and
 * dropping its own references.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

public class DateDialog_ViewBinding<T extends DateDialog> implements Unbinder {
  protected T target;
  private View commitView;
  private View flDialogRootView;

  public DateDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WheelView; the quoted
    // text only names the member in that error.
    target.mWheelView1 = finder.findRequiredViewAsType(source, R.id.wheel_view1, "field 'mWheelView1'", WheelView.class);
    target.mWheelView2 = finder.findRequiredViewAsType(source, R.id.wheel_view2, "field 'mWheelView2'", WheelView.class);
    target.mWheelView3 = finder.findRequiredViewAsType(source, R.id.wheel_view3, "field 'mWheelView3'", WheelView.class);
    View view;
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
    // target doubles as the bound flag, so a second unbind throws instead of touching the cleared
    // views again.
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
