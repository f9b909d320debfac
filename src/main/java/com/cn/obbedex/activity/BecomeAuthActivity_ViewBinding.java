/*
 * Binds the certification button into BecomeAuthActivity and wires it and the back icon to
 * onViewClicked with debounced listeners. unbind detaches both listeners, clears the field and
 * drops the target, and throws if called twice.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class BecomeAuthActivity_ViewBinding<T extends BecomeAuthActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  private View view2131296923;

  public BecomeAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.auth_certification, "field 'authCertification' and method 'onViewClicked'");
    target.authCertification = finder.castView(view, R.id.auth_certification, "field 'authCertification'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field, only a listener, so the reference stored next is the only way
    // unbind can reach it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authCertification = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
