/*
 * Binds the views of a LoginSexActivity through ButterKnife's Finder and sends clicks on three
 * rows to the activity's onViewClicked. unbind undoes both steps. The constructor fills the
 * target's image and text fields and keeps each clickable row in a private field, so that unbind
 * can later detach that row's listener. unbind may run only once, and a second call throws.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class LoginSexActivity_ViewBinding<T extends LoginSexActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on the ll_boy row; the girl and confirm rows
   * below are held the same way.
   */
  private View view2131297101;

  private View view2131297128;

  private View view2131297107;

  public LoginSexActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another class. A layout change that drops or retypes one of these views therefore breaks
    // binding at once rather than later.
    target.iv_boy = finder.findRequiredViewAsType(source, R.id.iv_boy, "field 'iv_boy'", ImageView.class);
    target.tv_boy = finder.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    target.iv_girl = finder.findRequiredViewAsType(source, R.id.iv_girl, "field 'iv_girl'", ImageView.class);
    target.tv_girl = finder.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    view2131297101 = finder.findRequiredView(source, R.id.ll_boy, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a further click until its pending reset has run, so a
    // rapid double tap reaches onViewClicked once. All three rows share that target method, which
    // must branch on the view id.
    view2131297101.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131297128 = finder.findRequiredView(source, R.id.ll_girl, "method 'onViewClicked'");
    view2131297128.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131297107 = finder.findRequiredView(source, R.id.ll_confirm, "method 'onViewClicked'");
    view2131297107.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a repeated call fails here instead of touching
    // view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_boy = null;
    target.tv_boy = null;
    target.iv_girl = null;
    target.tv_girl = null;

    // Each listener is removed before its reference is dropped, so the rows stop calling back into
    // the activity after unbind.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;

    this.target = null;
  }
}
