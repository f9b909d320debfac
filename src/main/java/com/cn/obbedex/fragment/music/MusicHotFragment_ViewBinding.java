/*
 * Binds MusicHotFragment's SmartRefreshLayout and RecyclerView fields in the constructor, throwing
 * if the layout lacks either id. unbind clears both fields and the target, so a second unbind
 * throws.
 */
package com.cn.obbedex.fragment.music;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

/**
 * Binds the refresh layout and the song list of MusicHotFragment.
 */
public class MusicHotFragment_ViewBinding<T extends MusicHotFragment> implements Unbinder {
  protected T target;

  public MusicHotFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  /**
   * No listeners are set by this binding, so unbinding only nulls the fragment's fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recycler_view = null;

    this.target = null;
  }
}
