/*
 * Binds AgreementActivity's titleBar and its container layout, mLinearLayout, by id, throwing if
 * either is absent. No listeners are attached, so unbind only nulls the two fields and clears
 * target. A second unbind therefore throws IllegalStateException.
 */
package com.cn.obbedex.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.TitleBar;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  public AgreementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mLinearLayout = null;

    this.target = null;
  }
}
