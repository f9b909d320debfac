/*
 * Wires SelectMenuDialog to its layout. The constructor looks up each required view in source,
 * stores two of them in the target's reportContent and reportSelect fields, and routes clicks from
 * six views to the target's single onClick method. Each clicked view is also kept in a private
 * field so unbind can detach its listener. The binding holds the target from construction until
 * unbind, which clears the target's fields, removes the listeners and then drops the target, so a
 * second unbind call throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class SelectMenuDialog_ViewBinding<T extends SelectMenuDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can later set
   * that listener back to null.
   */
  private View view2131230977;

  private View view2131230935;

  private View view2131230787;

  private View view2131230899;

  private View view2131230825;

  private View view2131230940;

  public SelectMenuDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.reportContent = finder.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", LinearLayout.class);
    // report_select is both a field and a click source, so it is found once as a plain View and
    // then cast. findRequiredView throws if the id is absent from source.
    view = finder.findRequiredView(source, R.id.report_select, "field 'reportSelect' and method 'onClick'");
    target.reportSelect = finder.castView(view, R.id.report_select, "field 'reportSelect'", TextView.class);
    view2131230977 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, then forwards to target.onClick, which must tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only, and the target gets no field for them.
    view = finder.findRequiredView(source, R.id.report_menu, "method 'onClick'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pornography_menu, "method 'onClick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drug_menu, "method 'onClick'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sensitive_menu, "method 'onClick'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reportContent = null;
    target.reportSelect = null;

    // Removing the listeners frees the views from the anonymous classes that capture target.
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;

    this.target = null;
  }
}
