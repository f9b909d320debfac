/*
 * Connects the password-reset end screen's views to its activity. Each view is looked up by
 * resource ID and, where the activity has a field for it, stored there as its typed view. Clicks
 * on the confirm, two clear, two show-password and back views all go to the single target.onClick.
 * The clicked views are also kept here so unbind can later detach their listeners. unbind clears
 * everything, and a second call throws IllegalStateException.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Generic over T, so a subclass of the activity binds through the same code; target holds the
 * activity until unbind sets it to null.
 */
public class IdForgotPasswordEndActivity_ViewBinding<T extends IdForgotPasswordEndActivity> implements Unbinder {
  protected T target;

  /**
   * These private View fields keep the clickable views themselves, because iv_back has no field on
   * the target but its listener still has to be removed in unbind.
   */
  private View ivConfirmView;

  private View ivClearTextView;

  private View ivShowPasswordView;

  private View ivClearText2View;

  private View ivShowPassword2View;

  private View ivBackView;

  /**
   * The required lookups reject a layout that lacks any of these IDs, so binding fails here rather
   * than leaving a null field behind.
   */
  public IdForgotPasswordEndActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same object becomes the typed field and the
    // owner of the click listener.
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    ivConfirmView = view;
    // A debounced listener, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both password fields are bound by type only; they have no click handler, so no view is kept
    // for them.
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_repeat = finder.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'et_password_repeat'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
    target.iv_clear_text = finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password, "field 'iv_show_password' and method 'onClick'");
    target.iv_show_password = finder.castView(view, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_text2, "field 'iv_clear_text2' and method 'onClick'");
    target.iv_clear_text2 = finder.castView(view, R.id.iv_clear_text2, "field 'iv_clear_text2'", ImageView.class);
    ivClearText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password2, "field 'iv_show_password2' and method 'onClick'");
    target.iv_show_password2 = finder.castView(view, R.id.iv_show_password2, "field 'iv_show_password2'", ImageView.class);
    ivShowPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back binds a click only, so the target has no field to fill and just ivBackView remembers
    // it.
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
    // Reading target into a local and checking for null makes a second unbind fail loudly instead
    // of dereferencing cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_confirm = null;
    target.et_password = null;
    target.et_password_repeat = null;
    target.iv_clear_text = null;
    target.iv_show_password = null;
    target.iv_clear_text2 = null;
    target.iv_show_password2 = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    ivClearText2View.setOnClickListener(null);
    ivClearText2View = null;
    ivShowPassword2View.setOnClickListener(null);
    ivShowPassword2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last, which marks this binding as spent for the check at the top.
    this.target = null;
  }
}
