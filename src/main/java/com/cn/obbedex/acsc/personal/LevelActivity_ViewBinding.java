/*
 * Finds LevelActivity's header, tab and pager views in source, writes them into the target's
 * fields, and routes back-button clicks to the target's onClick. unbind reverses all of this
 * exactly once.
 */
package com.cn.obbedex.acsc.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
  protected T target;

  private View backView;

  public LevelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw when the id is missing from the layout or the view is the wrong
    // type, so a layout change fails at bind time.
    target.rl_bg = finder.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.iv_bg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tab_level = finder.findRequiredViewAsType(source, R.id.tab_level, "field 'tab_level'", XTabLayout.class);
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once only, because target is set to null at its end and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_bg = null;
    target.iv_bg = null;
    target.tab_level = null;
    target.view_pager = null;

    // The click listener is removed before the reference is dropped, so the back view no longer
    // calls into the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
