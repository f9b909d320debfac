/*
 * Fills MusicMeFragment's refresh layout, swipe recycler view and empty-data container from the
 * inflated layout in its constructor, and unbind clears those same fields. Every lookup is
 * required, so a missing view or one of the wrong type fails with the quoted field name.
 */
package com.cn.obbedex.fragment.music;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MusicMeFragment_ViewBinding<T extends com.cn.obbedex.fragment.music.MusicMeFragment> implements Unbinder {
  protected T target;

  public MusicMeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeRecyclerView.class);
    target.ll_empty_data = finder.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recycler_view = null;
    target.ll_empty_data = null;

    this.target = null;
  }
}
