/*
 * Connects the back icon of BindPhoneEmptyEndActivity to that activity's onViewClicked method, and
 * unbind takes the connection away again.
 */
package com.cn.obbedex.activity.bind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class BindPhoneEmptyEndActivity_ViewBinding<T extends BindPhoneEmptyEndActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  public BindPhoneEmptyEndActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup is required, so binding fails at once if the layout has no iv_back; the view is
    // kept so that unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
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
    // target is set to null at the end of this method, so a second call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
