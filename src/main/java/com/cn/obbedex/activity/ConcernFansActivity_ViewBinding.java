/*
 * Connects a ConcernFansActivity to its layout: the constructor finds the tab layout and stores it
 * in the activity's field, and makes the back view pass clicks to onViewClicked. unbind later
 * clears both. The lookups fail if either view is missing from source. unbind works once, since a
 * second call finds target null and throws.
 */
package com.cn.obbedex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class ConcernFansActivity_ViewBinding<T extends ConcernFansActivity> implements Unbinder {
  protected T target;

  private View view2131296754;

  public ConcernFansActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.options, "field 'mTabLayout'", XTabLayout.class);
    view2131296754 = finder.findRequiredView(source, R.id.fans_back, "method 'onViewClicked'");
    view2131296754.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;

    view2131296754.setOnClickListener(null);
    view2131296754 = null;

    this.target = null;
  }
}
