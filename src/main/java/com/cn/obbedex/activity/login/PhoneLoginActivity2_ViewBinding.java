/*
 * Binds PhoneLoginActivity2's one-tap row and sends clicks on that row, the back arrow and the
 * other-login row to onViewClicked. unbind clears the field and the listeners and throws if run
 * twice.
 */
package com.cn.obbedex.activity.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class PhoneLoginActivity2_ViewBinding<T extends PhoneLoginActivity2> implements Unbinder {
  protected T target;

  private View view2131297161;

  private View view2131296923;

  private View view2131297158;

  public PhoneLoginActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ll_phone is both a field and a click source, so it is looked up once and cast to
    // LinearLayout for the field. The same view then gets the listener, and castView throws if the
    // layout holds a different view type.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // Kept apart from target.ll_phone because unbind nulls that field first and still needs this
    // reference to remove the listener.
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131296923 = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131297158 = finder.findRequiredView(source, R.id.ll_other, "method 'onViewClicked'");
    view2131297158.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_phone = null;

    // Listeners come off before the references are dropped, so the layout's views stop calling
    // into the activity after unbind.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;

    this.target = null;
  }
}
