/*
 * Wires LoginActivity's views to the activity: the constructor looks up five required views in
 * source, stores the protocol image and phone row in the target's fields, and sends clicks on all
 * five to target.onViewClicked through debouncing listeners. Each view found is also kept in its
 * own private field so that unbind can later detach its listener. unbind must run after
 * construction and only once.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131296968;

  private View view2131297161;

  private View view2131296994;

  private View view2131297196;

  private View view2131296998;

  /**
   * The same local view variable is reused for every lookup, so each result is copied into its
   * private field before the next lookup overwrites it.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_login_protocol, "field 'iv_login_protocol' and method 'onViewClicked'");
    target.iv_login_protocol = finder.castView(view, R.id.iv_login_protocol, "field 'iv_login_protocol'", ImageView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_phone, ll_wx and iv_qq have no target field and get only a click listener, so
    // onViewClicked tells them apart by the clicked view it receives.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    view2131296998 = view;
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
    // A null target means unbind has already run, so a second call throws instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_login_protocol = null;
    target.ll_phone = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the target.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;

    this.target = null;
  }
}
