/*
 * Finds the male, female and cancel TextViews in the source and stores them in the dialog's
 * fields. It gives each one a debouncing click listener that forwards to the dialog's onClick,
 * which tells them apart by view id. unbind reverses both steps and may run only once; a second
 * call throws because target is already null.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ChooseSexDialog_ViewBinding<T extends ChooseSexDialog> implements Unbinder {
  protected T target;

  /**
   * These private copies let unbind detach each listener no matter what the dialog has done with
   * its own fields.
   */
  private View maleView;

  private View femaleView;

  private View cancelActionView;

  public ChooseSexDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the male id; castView also fails if the
    // view is not a TextView.
    view = finder.findRequiredView(source, R.id.male, "field 'male' and method 'onClick'");
    target.male = finder.castView(view, R.id.male, "field 'male'", TextView.class);
    maleView = view;
    // The debouncing listener ignores a second tap that follows the first too closely, so one
    // quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "field 'female' and method 'onClick'");
    target.female = finder.castView(view, R.id.female, "field 'female'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a binding already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.male = null;
    target.female = null;
    target.cancelAction = null;

    // Removing the listeners ends the views' reference to target through the anonymous classes.
    maleView.setOnClickListener(null);
    maleView = null;

    femaleView.setOnClickListener(null);
    femaleView = null;

    cancelActionView.setOnClickListener(null);
    cancelActionView = null;

    this.target = null;
  }
}
