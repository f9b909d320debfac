/*
 * Binds GreetedListActivity's back image and title text from the layout source and routes
 * back-button taps to onViewClicked through a debouncing listener; unbind clears all of it.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class GreetedListActivity_ViewBinding<T extends GreetedListActivity> implements Unbinder {
  protected T target;

  private View view2131296910;

  public GreetedListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing and castView fails on a wrong type; the view
    // is also kept in a field so unbind can detach its listener.
    target.ivBack = finder.castView(view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    this.target = null;
  }
}
