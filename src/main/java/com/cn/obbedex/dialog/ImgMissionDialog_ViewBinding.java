/*
 * Attaches debouncing click listeners to the tip and close buttons, both calling the dialog's
 * onClick. The views are kept so unbind can detach the listeners; no dialog fields are set.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ImgMissionDialog_ViewBinding<T extends ImgMissionDialog> implements Unbinder {
  protected T target;

  private View btnTipView;

  private View closeView;

  public ImgMissionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.btn_tip, "method 'onClick'");
    btnTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    btnTipView.setOnClickListener(null);
    btnTipView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
