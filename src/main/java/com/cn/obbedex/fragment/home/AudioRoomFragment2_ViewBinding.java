/*
 * Fills the fragment's recycler view and refresh layout fields by id through
 * findRequiredViewAsType. unbind clears both fields and the target reference. A second unbind
 * throws IllegalStateException because the target is already null.
 */
package com.cn.obbedex.fragment.home;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioRoomFragment2_ViewBinding<T extends AudioRoomFragment2> implements Unbinder {
  protected T target;

  public AudioRoomFragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySuperRecycler = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
