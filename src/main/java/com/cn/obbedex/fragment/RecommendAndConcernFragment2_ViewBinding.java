/*
 * Binds a RecommendAndConcernFragment2's recycler, loading overlay, refresh layout and empty-data
 * layout by resource id, and clears them again on unbind. Each lookup uses findRequiredViewAsType,
 * so a view that is missing or of the wrong type fails at bind time, and the error names the
 * quoted field.
 */
package com.cn.obbedex.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendAndConcernFragment2_ViewBinding<T extends RecommendAndConcernFragment2> implements Unbinder {
  protected T target;

  public RecommendAndConcernFragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.mySuperRecycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_data = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySuperRecycler = null;
    target.loadView = null;
    target.smartRefreshLayout = null;
    target.ll_no_data = null;

    this.target = null;
  }
}
