/*
 * Binds a DeleteVideoDialog to its layout. cancel_action and determine are stored on the target as
 * the TextViews cancelAction and determine, and each gets a debouncing listener that forwards to
 * the target's onClick, which switches on the view id. Private copies of both views let unbind
 * detach the listeners later.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class DeleteVideoDialog_ViewBinding<T extends DeleteVideoDialog> implements Unbinder {
  protected T target;

  private View cancelActionView;

  private View determineView;

  public DeleteVideoDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onClick'");
    // castView checks the already-found view's type rather than looking it up again, and throws if
    // it is not a TextView.
    target.cancelAction = finder.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    cancelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
    target.determine = finder.castView(view, R.id.determine, "field 'determine'", TextView.class);
    determineView = view;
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
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelAction = null;
    target.determine = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold listeners pointing at the target.
    cancelActionView.setOnClickListener(null);
    cancelActionView = null;
    determineView.setOnClickListener(null);
    determineView = null;

    this.target = null;
  }
}
