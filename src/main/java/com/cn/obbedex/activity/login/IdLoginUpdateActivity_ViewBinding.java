/*
 * Attaches an IdLoginUpdateActivity to its layout. The constructor finds each required view in the
 * source and assigns the avatar, name, id, three password fields and four icon views to the
 * activity. It also routes clicks from six views to the activity's onClick. It keeps its own
 * references to those six clickable views so that unbind can strip their listeners, after which
 * unbind nulls the activity's fields and its own target. Call unbind once; a second call throws
 * because the target is already gone.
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

public class IdLoginUpdateActivity_ViewBinding<T extends IdLoginUpdateActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a null here means this binding has been released.
   */
  protected T target;

  /**
   * Held only for unbind; confirm and back have no matching activity field.
   */
  private View clearTextClickView;

  private View clearTextClickView2;

  private View showPasswordClickView;

  private View showPasswordClickView2;

  private View confirmClickView;

  private View backClickView;

  public IdLoginUpdateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class, and the quoted text
    // names the field in that error.
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // The old-password field is bound as a plain field, with no clear or show icon wired to it.
    target.et_old_password = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_repeat = finder.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'et_password_repeat'", EditText.class);
    // The same found view is both cast into the activity's field and given the listener, so both
    // refer to one object.
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
    target.iv_clear_text = finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
    clearTextClickView = view;
    // The debouncing listener ignores taps that come before the previous one has been released on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_text2, "field 'iv_clear_text2' and method 'onClick'");
    target.iv_clear_text2 = finder.castView(view, R.id.iv_clear_text2, "field 'iv_clear_text2'", ImageView.class);
    clearTextClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password, "field 'iv_show_password' and method 'onClick'");
    target.iv_show_password = finder.castView(view, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    showPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password2, "field 'iv_show_password2' and method 'onClick'");
    target.iv_show_password2 = finder.castView(view, R.id.iv_show_password2, "field 'iv_show_password2'", ImageView.class);
    showPasswordClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a click binding only. The description names just the method, since no field receives
    // this view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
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
    // Guards against releasing twice, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_id = null;
    target.et_old_password = null;
    target.et_password = null;
    target.et_password_repeat = null;
    target.iv_clear_text = null;
    target.iv_clear_text2 = null;
    target.iv_show_password = null;
    target.iv_show_password2 = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    clearTextClickView.setOnClickListener(null);
    clearTextClickView = null;
    clearTextClickView2.setOnClickListener(null);
    clearTextClickView2 = null;
    showPasswordClickView.setOnClickListener(null);
    showPasswordClickView = null;
    showPasswordClickView2.setOnClickListener(null);
    showPasswordClickView2 = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // Set last so that any later unbind hits the guard above.
    this.target = null;
  }
}
