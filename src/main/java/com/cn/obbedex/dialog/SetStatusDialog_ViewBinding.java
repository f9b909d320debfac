/*
 * Connects SetStatusDialog to its layout. Each of the three required views is stored in the
 * matching target field, given a debouncing click listener that calls target.onClick, and also
 * kept privately for unbind. Unbind nulls the target fields, removes the three listeners and drops
 * the target, so calling it again throws IllegalStateException.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class SetStatusDialog_ViewBinding<T extends SetStatusDialog> implements Unbinder {
  protected T target;

  private View view2131231392;

  private View view2131231187;

  private View view2131230787;

  public SetStatusDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is looked up once as a View and then cast to TextView for the field. The same
    // object receives the listener, so the field and the click source are one widget.
    view = finder.findRequiredView(source, R.id.on_line, "field 'onLine' and method 'onClick'");
    target.onLine = finder.castView(view, R.id.on_line, "field 'onLine'", TextView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_disturb, "field 'noDisturb' and method 'onClick'");
    target.noDisturb = finder.castView(view, R.id.no_disturb, "field 'noDisturb'", TextView.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    view2131230787 = view;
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

    target.onLine = null;
    target.noDisturb = null;
    target.cancelAction = null;

    // Removing the listeners ends the views' hold on the anonymous classes, which capture target.
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;

    this.target = null;
  }
}
