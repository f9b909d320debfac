/*
 * Binds AgreementActivity2's container and title views and routes back-button clicks to onClick.
 * Both fields are required, so a missing id throws during construction. unbind nulls them,
 * detaches the listener and clears target, so a second unbind throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AgreementActivity2_ViewBinding<T extends AgreementActivity2> implements Unbinder {
  protected T target;

  /**
   * iv_back has a click method but no field on the activity, so this is the only reference to it
   * that unbind can use to remove the listener.
   */
  private View ivBackView;

  public AgreementActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The description string names only the method, because this view is found solely to attach
    // the click listener.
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
