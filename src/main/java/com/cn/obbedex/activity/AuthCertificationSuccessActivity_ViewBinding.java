/*
 * Binds the single title_bar view of an AuthCertificationSuccessActivity into its titleBar field
 * and clears that field again on unbind.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.TitleBar;

public class AuthCertificationSuccessActivity_ViewBinding<T extends AuthCertificationSuccessActivity> implements Unbinder {
  protected T target;

  public AuthCertificationSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
