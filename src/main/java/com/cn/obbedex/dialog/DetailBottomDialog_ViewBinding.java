/*
 * Binds a DetailBottomDialog. The required icon view is stored as an ImageView, and the fl_content
 * view gets a debouncing listener forwarding to the target's onClick. fl_content is kept privately
 * so that unbind can remove its listener. unbind also nulls icon and throws when called a second
 * time.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class DetailBottomDialog_ViewBinding<T extends DetailBottomDialog> implements Unbinder {
  protected T target;

  private View flContentView;

  public DetailBottomDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "method 'onClick'");
    flContentView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;

    flContentView.setOnClickListener(null);
    flContentView = null;

    this.target = null;
  }
}
