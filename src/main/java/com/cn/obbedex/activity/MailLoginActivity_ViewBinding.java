/*
 * Connects MailLoginActivity to its layout. The constructor finds each annotated view and stores
 * it in the activity's field. For the back, login, register and forgot-password views it also
 * attaches a debouncing listener that forwards to onViewClicked, and it keeps those four views in
 * its own fields. unbind clears the activity's fields, detaches the four listeners and marks the
 * binding as cleared; a second call throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class MailLoginActivity_ViewBinding<T extends MailLoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means unbind already ran.
   */
  protected T target;

  private View view2131296910;

  private View view2131297212;

  private View view2131296494;

  private View view2131296486;

  public MailLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that are both fields and click targets are looked up once with findRequiredView, then
    // cast with castView, so the same instance gets the listener and lands in the field.
    view2131296910 = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view2131296910, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Debouncing drops further clicks until the main thread has run again; the activity's
    // three-second login throttle applies on top of this.
    view2131296910.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.icEmail = finder.findRequiredViewAsType(source, R.id.ic_email, "field 'icEmail'", ImageView.class);
    target.edEmail = finder.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    // bgEmail and bgPassword are plain View fields, so findRequiredView alone is used, with no
    // cast.
    target.bgEmail = finder.findRequiredView(source, R.id.bg_email, "field 'bgEmail'");
    target.tvEmailTips = finder.findRequiredViewAsType(source, R.id.tv_email_tips, "field 'tvEmailTips'", TextView.class);
    target.rlEmail = finder.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.icPassword = finder.findRequiredViewAsType(source, R.id.ic_password, "field 'icPassword'", ImageView.class);
    target.edPassword = finder.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.bgPassword = finder.findRequiredView(source, R.id.bg_password, "field 'bgPassword'");
    target.tvPasswordTips = finder.findRequiredViewAsType(source, R.id.tv_password_tips, "field 'tvPasswordTips'", TextView.class);
    target.rlPassword = finder.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view2131297212 = finder.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = finder.castView(view2131297212, R.id.login_bt, "field 'loginBt'", TextView.class);
    // All four listeners call the same onViewClicked, which branches on view id.
    view2131297212.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296494 = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = finder.castView(view2131296494, R.id.bt_register, "field 'btRegister'", TextView.class);
    view2131296494.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296486 = finder.findRequiredView(source, R.id.bt_forgot_password, "field 'btForgotPassword' and method 'onViewClicked'");
    target.btForgotPassword = finder.castView(view2131296486, R.id.bt_forgot_password, "field 'btForgotPassword'", TextView.class);
    view2131296486.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity stops referencing its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.icEmail = null;
    target.edEmail = null;
    target.bgEmail = null;
    target.tvEmailTips = null;
    target.rlEmail = null;
    target.icPassword = null;
    target.edPassword = null;
    target.bgPassword = null;
    target.tvPasswordTips = null;
    target.rlPassword = null;
    target.loginBt = null;
    target.btRegister = null;
    target.btForgotPassword = null;

    // Each stored click view loses its listener before its reference is dropped, leaving no path
    // from those views back to the activity.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;

    // Cleared last, so the guard at the top catches any later call.
    this.target = null;
  }
}
