/*
 * Wires a TextMissionDialog's btn_tip and close views to its onClick, and removes that wiring on
 * unbind. The constructor keeps each view so unbind can later clear its listener.
 */
package com.cn.obbedex.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class TextMissionDialog_ViewBinding<T extends TextMissionDialog> implements Unbinder {
  protected T target;

  private View btnTipView;

  private View closeView;

  public TextMissionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is missing from the layout, so both ids must exist.
    // DebouncingOnClickListener drops taps that arrive in rapid succession before forwarding to
    // onClick.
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
    // Works only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    btnTipView.setOnClickListener(null);
    btnTipView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
