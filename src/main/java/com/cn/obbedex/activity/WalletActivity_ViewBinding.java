/*
 * Binds the tab layout field and wires the back button, which has no field, to onViewClicked.
 * unbind nulls the field, removes the click listener and throws if called twice.
 */
package com.cn.obbedex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its listener.
   */
  private View view2131296505;

  @UiThread
  public WalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.options, "field 'mTabLayout'", XTabLayout.class);
    view2131296505 = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296505.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;

    this.target = null;
  }
}
