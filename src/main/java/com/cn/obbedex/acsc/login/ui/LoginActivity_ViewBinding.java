/*
 * Connects LoginActivity to its layout. The constructor looks up four required views, assigns the
 * agreement icon to the activity's field, and routes clicks on all four to onViewClicked through
 * debouncing listeners. The views are kept in fields so unbind can detach each listener and drop
 * the references, and unbind may run only once.
 */
package com.cn.obbedex.acsc.login.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View ivLoginProtocolView;

  private View llPhoneView;

  private View llWxView;

  private View ivPhoneView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method that needed it for that error.
    view = finder.findRequiredView(source, R.id.iv_login_protocol, "field 'iv_login_protocol' and method 'onViewClicked'");
    target.iv_login_protocol = finder.castView(view, R.id.iv_login_protocol, "field 'iv_login_protocol'", ImageView.class);
    ivLoginProtocolView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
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
    // A second unbind throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_login_protocol = null;

    // Listeners are cleared so the views stop holding the anonymous listeners, which each
    // reference target.
    ivLoginProtocolView.setOnClickListener(null);
    ivLoginProtocolView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;

    this.target = null;
  }
}
