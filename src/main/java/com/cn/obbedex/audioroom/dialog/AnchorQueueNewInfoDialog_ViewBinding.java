/*
 * Connects five required TextView buttons in the anchor queue dialog's layout to fields on the
 * dialog and sends each button's clicks to the dialog's one onClick method, which must tell the
 * buttons apart by view id. The constructor does every lookup and listener setup in one pass.
 * unbind reverses both, and it can succeed only once per binding instance, because it clears
 * target as its last step and checks target first.
 */
package com.cn.obbedex.audioroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AnchorQueueNewInfoDialog_ViewBinding<T extends AnchorQueueNewInfoDialog> implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These view fields are kept apart from the dialog's fields so that unbind can still detach each
   * listener after it has nulled the dialog's copies.
   */
  private View invitationBtView;

  private View mutemicBtView;

  private View lockMicBtView;

  private View cancelBtView;

  private View tvLockMicAllView;

  public AnchorQueueNewInfoDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source, and uses the quoted text to name the field and
    // method in the error. All five lookups are required, so a layout without any one of these ids
    // fails the whole binding.
    view = finder.findRequiredView(source, R.id.invitation_bt, "field 'invitationBt' and method 'onClick'");
    target.invitationBt = finder.castView(view, R.id.invitation_bt, "field 'invitationBt'", TextView.class);
    invitationBtView = view;
    // The debouncing listener ignores another click that arrives before the current click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mutemic_bt, "field 'mutemicBt' and method 'onClick'");
    target.mutemicBt = finder.castView(view, R.id.mutemic_bt, "field 'mutemicBt'", TextView.class);
    mutemicBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lock_mic_bt, "field 'lockMicBt' and method 'onClick'");
    target.lockMicBt = finder.castView(view, R.id.lock_mic_bt, "field 'lockMicBt'", TextView.class);
    lockMicBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onClick'");
    target.cancelBt = finder.castView(view, R.id.cancel_bt, "field 'cancelBt'", TextView.class);
    cancelBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same lookup, cast and listener pattern as above. The field name tv_lock_mic_all
    // is used as it stands in the error text.
    view = finder.findRequiredView(source, R.id.tv_lock_mic_all, "field 'tv_lock_mic_all' and method 'onClick'");
    target.tv_lock_mic_all = finder.castView(view, R.id.tv_lock_mic_all, "field 'tv_lock_mic_all'", TextView.class);
    tvLockMicAllView = view;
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
    // Checked before anything else, so a second call fails with this message rather than a
    // NullPointerException on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invitationBt = null;
    target.mutemicBt = null;
    target.lockMicBt = null;
    target.cancelBt = null;
    target.tv_lock_mic_all = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the dialog reachable.
    invitationBtView.setOnClickListener(null);
    invitationBtView = null;
    mutemicBtView.setOnClickListener(null);
    mutemicBtView = null;
    lockMicBtView.setOnClickListener(null);
    lockMicBtView = null;
    cancelBtView.setOnClickListener(null);
    cancelBtView = null;
    tvLockMicAllView.setOnClickListener(null);
    tvLockMicAllView = null;

    this.target = null;
  }
}
