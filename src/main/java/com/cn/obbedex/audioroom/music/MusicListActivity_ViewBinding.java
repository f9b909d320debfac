/*
 * Looks up the activity's views by id, assigns them to its annotated fields and routes clicks on
 * four views to onClick; unbind undoes this. Each clickable view is also kept in a field of its
 * own, so unbind can remove its listener after the target's fields are nulled.
 */
package com.cn.obbedex.audioroom.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class MusicListActivity_ViewBinding<T extends MusicListActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  protected T target;

  private View ivLastView;

  private View ivStartView;

  private View ivNextView;

  private View ivBackView;

  public MusicListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when no view with this id exists.
    target.rcy_banned_list = finder.findRequiredViewAsType(source, R.id.rcy_banned_list, "field 'rcy_banned_list'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_last, "field 'iv_last' and method 'onClick'");
    target.iv_last = finder.castView(view, R.id.iv_last, "field 'iv_last'", ImageView.class);
    ivLastView = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'onClick'");
    target.iv_start = finder.castView(view, R.id.iv_start, "field 'iv_start'", ImageView.class);
    ivStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // ivBack has no field on the activity, so this binding keeps its only reference for unbind.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcy_banned_list = null;
    target.iv_last = null;
    target.iv_start = null;
    target.iv_next = null;
    target.tv_title = null;

    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last, so the null check above catches any later unbind call.
    this.target = null;
  }
}
