/*
 * Assigns the phone field, confirm container, confirm label and clear icon of
 * BindPhoneEmptyStartActivity. It sends taps on the confirm container, the clear icon and the back
 * icon to the activity's onClick, which decides by view id. Every lookup is required, so binding
 * fails if any id is missing from the layout. unbind sets the fields to null, removes the three
 * listeners and refuses a second call.
 */
package com.cn.obbedex.activity.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class BindPhoneEmptyStartActivity_ViewBinding<T extends BindPhoneEmptyStartActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View view2131297107;

  private View view2131296930;

  private View view2131296923;

  public BindPhoneEmptyStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The whole LinearLayout is what gets clicked, not the TextView inside it, so onClick sees the
    // ll_confirm id.
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onClick'");
    target.ll_confirm = finder.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound only for its click, so the activity has no field for it.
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
    // target is set to null at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.ll_confirm = null;
    target.tv_confirm = null;
    target.iv_clear = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
