/*
 * Connects PhoneLoginNextActivity2 to its layout. et_id, ll_phone and tv_confirm are assigned to
 * the target's fields, and clicks on ll_phone and iv_back go to target.onViewClicked. The two
 * clickable views are held privately so that unbind can remove their listeners before releasing
 * the target.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class PhoneLoginNextActivity2_ViewBinding<T extends PhoneLoginNextActivity2> implements Unbinder {
  protected T target;

  private View view2131297161;

  private View view2131296923;

  public PhoneLoginNextActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_id = finder.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    // ll_phone is both a field and a click source, so it is fetched once as a plain View and cast
    // for the field, and that same View gets the listener.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // iv_back is needed only for its click, so no field on the target receives it.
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
    // A second unbind throws because the first one nulled target; call unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_id = null;
    target.ll_phone = null;
    target.tv_confirm = null;

    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
