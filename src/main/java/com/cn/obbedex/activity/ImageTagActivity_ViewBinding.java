/*
 * Binds ImageTagActivity's tag list, submit text and back image, and routes taps on submit and
 * back, debounced, to onViewClicked, which tells them apart by view id. unbind clears the three
 * fields and detaches both listeners.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class ImageTagActivity_ViewBinding<T extends ImageTagActivity> implements Unbinder {
  protected T target;

  private View view2131297675;

  private View view2131296910;

  public ImageTagActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The imageTag field is filled from the view whose id is super_recycler_view, so the layout
    // must contain that id.
    target.imageTag = finder.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'imageTag'", RecyclerView.class);
    View view;
    // The submit view is both stored on the activity and kept here so unbind can remove its
    // listener.
    target.mSubmit = finder.castView(view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'"), R.id.submit, "field 'mSubmit'", TextView.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image follows the same pattern, with a separate listener that also calls
    // onViewClicked.
    target.ivBack = finder.castView(view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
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
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageTag = null;
    target.mSubmit = null;
    target.ivBack = null;

    // Both listeners are removed before the references are dropped, so no tap reaches the activity
    // after unbinding.
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    this.target = null;
  }
}
