/*
 * Binds RealNameStartActivity's two input fields, confirm row, confirm label and two tag icons by
 * id. Taps on the confirm row and back icon go through debounced listeners to onViewClicked. Only
 * the two clickable views are kept, so unbind can detach their listeners after nulling the
 * activity's fields. target is cleared last, and a second unbind throws IllegalStateException.
 */
package com.cn.obbedex.activity.real;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RealNameStartActivity_ViewBinding<T extends RealNameStartActivity> implements Unbinder {
  protected T target;

  private View view2131297107;

  private View view2131296923;

  public RealNameStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    // One lookup serves both the ll_confirm field and its click listener; castView then checks
    // that the view is a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onViewClicked'");
    target.ll_confirm = finder.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    view2131297107 = view;
    // Rapid repeat taps are ignored, which keeps a double tap on confirm from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.iv_id_tag = finder.findRequiredViewAsType(source, R.id.iv_id_tag, "field 'iv_id_tag'", ImageView.class);
    target.iv_name_tag = finder.findRequiredViewAsType(source, R.id.iv_name_tag, "field 'iv_name_tag'", ImageView.class);
    // The back icon has no field; it is stored only so unbind can remove its listener.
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
    // The check comes before any change, so a repeated unbind throws and leaves everything as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_id = null;
    target.ll_confirm = null;
    target.tv_confirm = null;
    target.iv_id_tag = null;
    target.iv_name_tag = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
