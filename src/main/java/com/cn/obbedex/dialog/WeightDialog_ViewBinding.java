/*
 * Binds a WeightDialog's views and clicks. The constructor looks up the three required WheelView
 * fields by id and stores them on the target. It attaches debounced click listeners to the commit
 * view and the dialog root, and both listeners forward to target.onViewClicked. unbind undoes all
 * of this in the same order and then drops the target, so only the first call succeeds.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

public class WeightDialog_ViewBinding<T extends WeightDialog> implements Unbinder {
  protected T target;

  /**
   * Commit view reference, kept so unbind can detach its click listener.
   */
  private View view2131296591;

  /**
   * Dialog root view reference, kept so unbind can detach its click listener.
   */
  private View view2131296769;

  public WeightDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mWheelView1 = finder.findRequiredViewAsType(source, R.id.wheel_view1, "field 'mWheelView1'", WheelView.class);
    target.mWheelView2 = finder.findRequiredViewAsType(source, R.id.wheel_view2, "field 'mWheelView2'", WheelView.class);
    target.mWheelView3 = finder.findRequiredViewAsType(source, R.id.wheel_view3, "field 'mWheelView3'", WheelView.class);
    view2131296591 = finder.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view2131296591.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296769 = finder.findRequiredView(source, R.id.flDialogRoot, "method 'onViewClicked'");
    view2131296769.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelView1 = null;
    target.mWheelView2 = null;
    target.mWheelView3 = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;

    this.target = null;
  }
}
