/*
 * Fills IdLoginActivity's annotated view fields from the given source and routes seven clickable
 * views to its single onClick. Each clickable view is kept in its own field so unbind can detach
 * its listener later. unbind clears the activity's view fields and these references and may run
 * only once per binding.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class IdLoginActivity_ViewBinding<T extends IdLoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131296938;

  private View view2131296931;

  private View view2131297021;

  private View view2131296927;

  private View view2131297893;

  private View view2131296923;

  private View view2131297143;

  public IdLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    view2131296938 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only cast and stored on the activity; no listener reference
    // is kept for them.
    target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onClick'");
    target.iv_clear_text = finder.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_password, "field 'iv_show_password' and method 'onClick'");
    target.iv_show_password = finder.castView(view, R.id.iv_show_password, "field 'iv_show_password'", ImageView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_phone_tag = finder.findRequiredViewAsType(source, R.id.ll_phone_tag, "field 'll_phone_tag'", LinearLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onClick'");
    target.iv_change = finder.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_login_save = finder.findRequiredViewAsType(source, R.id.iv_login_save, "field 'iv_login_save'", ImageView.class);
    // iv_back, tv_forgot_password and ll_login_save have no field on the activity, so only the
    // listener reference is kept here for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login_save, "method 'onClick'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_confirm = null;
    target.et_id = null;
    target.et_password = null;
    target.iv_clear_text = null;
    target.iv_show_password = null;
    target.ll_phone_tag = null;
    target.recycler_view = null;
    target.iv_change = null;
    target.iv_login_save = null;

    // Listeners are removed so the views can no longer call into the activity after unbind.
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;

    // target is cleared last; a null target marks this binding as already unbound.
    this.target = null;
  }
}
