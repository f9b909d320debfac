/*
 * Finds the fragment's refresh layout, recycler view and empty-state layout in the source view and
 * stores them in its fields. findRequiredViewAsType fails if an id is missing or has the wrong
 * type. unbind nulls those fields and its own target.
 */
package com.cn.obbedex.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioAttentionFragment_ViewBinding<T extends AudioAttentionFragment> implements Unbinder {
  protected T target;

  public AudioAttentionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_data = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ll_no_data = null;

    this.target = null;
  }
}
