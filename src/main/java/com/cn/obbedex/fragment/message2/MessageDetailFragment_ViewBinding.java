/*
 * Binds the title text and wires the back and close buttons of a MessageDetailFragment to its
 * onViewClicked. It keeps the clickable views so that unbind can remove their listeners and
 * release the target.
 */
package com.cn.obbedex.fragment.message2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296923;

  /**
   * Holds the close button so unbind can remove its listener.
   */
  private View view2131296933;

  public MessageDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so both buttons and tv_name
    // must exist in it.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before passing the view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296933 = view;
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
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;

    this.target = null;
  }
}
