/*
 * Binds the code-entry screen's views to its activity. et_content and tv_phone are stored as typed
 * fields only. iv_confirm, tv_countdown and iv_back click through debounced listeners into
 * target.onClick, which tells them apart by view ID. unbind nulls the fields, detaches each
 * listener and throws if it is called again.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class IdForgotPasswordNextActivity_ViewBinding<T extends IdForgotPasswordNextActivity> implements Unbinder {
  protected T target;

  private View ivConfirmView;

  private View tvCountdownView;

  private View ivBackView;

  public IdForgotPasswordNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // et_content gets no click listener; the activity watches its text itself.
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_countdown is clickable at all times; the activity decides from the label's text whether a
    // tap triggers a resend.
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tv_countdown' and method 'onClick'");
    target.tv_countdown = finder.castView(view, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field on the activity, so only its view is kept for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.iv_confirm = null;
    target.tv_phone = null;
    target.tv_countdown = null;

    // Each listener captures target, so removing them releases the activity from these views.
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
