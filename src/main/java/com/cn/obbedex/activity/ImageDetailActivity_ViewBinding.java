/*
 * Binds ImageDetailActivity's PhotoView and routes download-button taps, debounced, to
 * onViewClicked; unbind reverses both.
 */
package com.cn.obbedex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageDetailActivity_ViewBinding<T extends ImageDetailActivity> implements Unbinder {
  protected T target;

  private View view2131296941;

  public ImageDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.photo_view = finder.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    // The download button is bound only for its click, not stored on the activity, so just this
    // binding keeps a reference to it.
    view2131296941 = finder.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    view2131296941.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo_view = null;

    view2131296941.setOnClickListener(null);
    view2131296941 = null;

    this.target = null;
  }
}
