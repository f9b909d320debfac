/*
 * Injects FeedBackActivity's views. The constructor finds the input field and the back and send
 * views in the source and stores each clickable view. It routes their clicks to onViewClicked
 * through a debouncing listener. unbind undoes all of this and can run only once.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296923;

  private View view2131297017;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout has no etTitle or if it is not an EditText.
    target.etTitle = finder.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clicks go to the same method, which tells back from send by the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    view2131297017 = view;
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
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTitle = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;

    this.target = null;
  }
}
