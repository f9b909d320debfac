/*
 * Finds an AnchorQueueinfoDialog's four buttons and later undoes that work. For each button id,
 * the constructor stores the view in the dialog's field, keeps its own reference, and attaches a
 * debouncing listener that calls the dialog's onClick. unbind reverses all of this once: it nulls
 * the dialog fields, detaches the listeners and drops its references.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AnchorQueueinfoDialog_ViewBinding<T extends AnchorQueueinfoDialog> implements Unbinder {
  protected T target;

  /**
   * These private references let unbind detach the listeners after the dialog's own fields have
   * been nulled.
   */
  private View invitationView;

  private View muteMicView;

  private View lockMicView;

  private View cancelView;

  public AnchorQueueinfoDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text if the id is missing from the source, so
    // all four buttons must exist; castView then checks that each one is a TextView.
    view = finder.findRequiredView(source, R.id.invitation_bt, "field 'invitationBt' and method 'onClick'");
    target.invitationBt = finder.castView(view, R.id.invitation_bt, "field 'invitationBt'", TextView.class);
    invitationView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mutemic_bt, "field 'mutemicBt' and method 'onClick'");
    target.mutemicBt = finder.castView(view, R.id.mutemic_bt, "field 'mutemicBt'", TextView.class);
    muteMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lock_mic_bt, "field 'lockMicBt' and method 'onClick'");
    target.lockMicBt = finder.castView(view, R.id.lock_mic_bt, "field 'lockMicBt'", TextView.class);
    lockMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onClick'");
    target.cancelBt = finder.castView(view, R.id.cancel_bt, "field 'cancelBt'", TextView.class);
    cancelView = view;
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
    // target also marks the binding as live. It is cleared last, so a second unbind throws here
    // before it touches any nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invitationBt = null;
    target.mutemicBt = null;
    target.lockMicBt = null;
    target.cancelBt = null;

    invitationView.setOnClickListener(null);
    invitationView = null;
    muteMicView.setOnClickListener(null);
    muteMicView = null;
    lockMicView.setOnClickListener(null);
    lockMicView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
