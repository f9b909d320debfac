/*
 * Looks up the fragment's four required views in source and assigns them to its fields, then nulls
 * them on unbind. findRequiredViewAsType checks that each view exists and has the expected type,
 * and the description string names the field in its error. unbind clears target, so it can run
 * only once.
 */
package com.cn.obbedex.acsc.audioroom;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AudioRoomFragment_ViewBinding<T extends AudioRoomFragment> implements Unbinder {
  protected T target;

  public AudioRoomFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySuperRecycler = null;
    target.loadView = null;
    target.smartRefreshLayout = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
