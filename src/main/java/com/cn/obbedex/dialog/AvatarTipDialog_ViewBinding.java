/*
 * Binds AvatarTipDialog's single button: it looks up btn_tip, stores it on the dialog and forwards
 * its debounced clicks to the dialog's onClick. unbind clears the field, removes the listener and
 * drops the target; calling it twice throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AvatarTipDialog_ViewBinding<T extends AvatarTipDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View view2131296516;

  public AvatarTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip' and method 'onClick'");
    target.btn_tip = finder.castView(view, R.id.btn_tip, "field 'btn_tip'", Button.class);
    view2131296516 = view;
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

    target.btn_tip = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;

    this.target = null;
  }
}
