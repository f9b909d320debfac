/*
 * Fills RoomManagerActivity's refresh layout, two recyclers and three text views from required
 * layout ids. It also routes clicks on ivBack and iv_more to onViewClicked, which picks the action
 * by view id. The two clicked views are kept in fields because unbind must detach their listeners.
 * unbind then nulls the view fields and the target, so a second unbind throws.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomManagerActivity_ViewBinding<T extends RoomManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View ivBackView;

  private View ivMoreView;

  public RoomManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_manager = finder.findRequiredViewAsType(source, R.id.recycler_manager, "field 'recycler_manager'", RecyclerView.class);
    target.recycler_user = finder.findRequiredViewAsType(source, R.id.recycler_user, "field 'recycler_user'", RecyclerView.class);
    target.tv_user_size = finder.findRequiredViewAsType(source, R.id.tv_user_size, "field 'tv_user_size'", TextView.class);
    target.tv_manager_size = finder.findRequiredViewAsType(source, R.id.tv_manager_size, "field 'tv_manager_size'", TextView.class);
    target.tv_manager_empty = finder.findRequiredViewAsType(source, R.id.tv_manager_empty, "field 'tv_manager_empty'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled,
    // so a double tap does not finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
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

    target.smartRefreshLayout = null;
    target.recycler_manager = null;
    target.recycler_user = null;
    target.tv_user_size = null;
    target.tv_manager_size = null;
    target.tv_manager_empty = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    this.target = null;
  }
}
