/*
 * Wires a DeleteMenuDialog to its layout. report_select is stored as the target's reportSelect
 * TextView, and both it and cancel_action get debouncing listeners that forward to the target's
 * onClick. Each clickable view is kept in a private field so that unbind can detach its listener.
 * unbind clears everything and throws if it is called twice.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class DeleteMenuDialog_ViewBinding<T extends DeleteMenuDialog> implements Unbinder {
  protected T target;

  private View reportSelectView;

  private View cancelActionView;

  public DeleteMenuDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.report_select, "field 'reportSelect' and method 'onClick'");
    // castView reuses the view already found instead of searching again, and throws if that view
    // is not a TextView.
    target.reportSelect = finder.castView(view, R.id.report_select, "field 'reportSelect'", TextView.class);
    reportSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reportSelect = null;

    reportSelectView.setOnClickListener(null);
    reportSelectView = null;
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;

    this.target = null;
  }
}
