/*
 * Binds the tab layout into CallLogActivity and sends debounced clicks on call_back to its
 * onClick. unbind removes that listener, clears the field and drops the target, and throws if
 * called twice.
 */
package com.cn.obbedex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class CallLogActivity_ViewBinding<T extends CallLogActivity> implements Unbinder {
  protected T target;

  private View view2131296530;

  public CallLogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The tab layout lives under id options, so a layout must provide that id as an XTabLayout.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.options, "field 'mTabLayout'", XTabLayout.class);
    // call_back has no field; only its listener is bound, and the view stored next lets unbind
    // remove it.
    view = finder.findRequiredView(source, R.id.call_back, "method 'onClick'");
    view2131296530 = view;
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

    target.mTabLayout = null;

    view2131296530.setOnClickListener(null);
    view2131296530 = null;

    this.target = null;
  }
}
