/*
 * Fills RankAllActivity's tab bar and pager fields and routes back-button clicks to onViewClicked;
 * unbind clears all of it. The findRequired lookups fail when a view is missing from the layout.
 * unbind works only once: a second call finds target null and throws IllegalStateException.
 */
package com.cn.obbedex.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class RankAllActivity_ViewBinding<T extends RankAllActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can drop the click listener from the back button.
   */
  private View ivBackView;

  public RankAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tab_layout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then passes the
    // view to onViewClicked, which finishes the activity for iv_back.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_layout = null;
    target.view_pager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
