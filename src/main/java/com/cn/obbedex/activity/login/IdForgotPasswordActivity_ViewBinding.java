/*
 * Binds IdForgotPasswordActivity to its layout. iv_confirm, et_phone and et_id are looked up as
 * typed views, and clicks on iv_confirm and iv_back go to the activity's onClick through debounced
 * listeners. unbind clears those fields, detaches both listeners and drops the target.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class IdForgotPasswordActivity_ViewBinding<T extends IdForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131296938;

  private View view2131296923;

  public IdForgotPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // iv_confirm is found once for both the field and the click, so the view that is tapped and
    // the view whose image changes are the same.
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296923 = view;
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
    // A repeat unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_confirm = null;
    target.et_phone = null;
    target.et_id = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the cleared activity.
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
