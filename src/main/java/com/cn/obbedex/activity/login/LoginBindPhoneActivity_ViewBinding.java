/*
 * Connects LoginBindPhoneActivity's layout to the activity. et_phone is looked up and stored in
 * the target's field. The confirm row, back icon, clear icon and skip text each get a debouncing
 * listener that calls target.onClick. Each clickable view is kept in a private field so unbind can
 * remove its listener before the target reference is dropped.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LoginBindPhoneActivity_ViewBinding<T extends LoginBindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131297107;

  private View view2131296923;

  private View view2131296930;

  private View view2131297919;

  public LoginBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call, because et_phone is only a field and
    // has no click handler to attach.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_confirm, "method 'onClick'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leapfrog, "method 'onClick'");
    view2131297919 = view;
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
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_phone = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;

    this.target = null;
  }
}
