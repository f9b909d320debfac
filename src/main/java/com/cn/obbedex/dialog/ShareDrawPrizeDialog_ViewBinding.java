/*
 * Routes clicks on the close_btn and btn_share views to ShareDrawPrizeDialog.onClick through
 * debouncing listeners. It keeps both views so unbind can remove the listeners, and it gives the
 * dialog no view fields.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ShareDrawPrizeDialog_ViewBinding<T extends ShareDrawPrizeDialog> implements Unbinder {
  protected T target;

  private View view2131230816;

  private View view2131230763;

  public ShareDrawPrizeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131230763 = view;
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
    // Unbind works only once: this.target becomes null at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Only the listeners are undone, since no target fields were set.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;

    this.target = null;
  }
}
