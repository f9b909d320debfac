/*
 * Binds RoomThemeActivity's recycler view field and routes clicks on its back and confirm views to
 * the activity's onViewClicked. The constructor keeps both clickable views so that unbind can
 * clear their listeners. unbind nulls the field, removes both listeners and clears target, and a
 * second call throws IllegalStateException.
 */
package com.cn.obbedex.audioroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class RoomThemeActivity_ViewBinding<T extends RoomThemeActivity> implements Unbinder {
  protected T target;

  private View view7f0800d5;

  private View view7f080275;

  public RoomThemeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back and confirm views get no activity field; the activity tells them apart by id in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view7f080275 = view;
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

    target.recyclerView = null;

    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f080275.setOnClickListener(null);
    view7f080275 = null;

    this.target = null;
  }
}
