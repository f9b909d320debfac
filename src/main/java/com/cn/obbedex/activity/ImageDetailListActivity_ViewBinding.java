/*
 * Binds the gallery pager and routes back-button taps, debounced, to onViewClicked; unbind
 * detaches the listener and clears the fields.
 */
package com.cn.obbedex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.ImageViewPager;

public class ImageDetailListActivity_ViewBinding<T extends ImageDetailListActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  public ImageDetailListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.image_view_pager = finder.findRequiredViewAsType(source, R.id.image_view_pager, "field 'image_view_pager'", ImageViewPager.class);
    // The back button is bound for its click only; the activity holds no field for it.
    view2131296923 = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923.setOnClickListener(new DebouncingOnClickListener() {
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

    target.image_view_pager = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
