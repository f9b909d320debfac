/*
 * Wires ForgotSecondPasswordActivity to its layout. The constructor finds the four inputs and two
 * buttons by id and stores them in the activity's fields. It attaches click listeners to the
 * get-code, confirm and back views, all routed to onViewClicked, which switches on the view id.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind clears
 * everything and works once only; a second call throws because target is nulled at its end.
 */
package com.cn.obbedex.activity.second;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ForgotSecondPasswordActivity_ViewBinding<T extends ForgotSecondPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297896;

  private View view2131297863;

  private View view2131296923;

  public ForgotSecondPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or of the wrong type, so the layout and
    // the field types must stay in step.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_new_password = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_new_password2 = finder.findRequiredViewAsType(source, R.id.et_new_password2, "field 'et_new_password2'", EditText.class);
    // The view is found once, then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297896 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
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
    // target serves as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding view references after unbinding.
    target.et_phone = null;
    target.et_code = null;
    target.et_new_password = null;
    target.et_new_password2 = null;
    target.tv_get_code = null;
    target.tv_confirm = null;

    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
