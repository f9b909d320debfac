/*
 * Connects SearchActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, casts it to its field's type, and hooks four
 * views to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields
 * and detaching the listeners, and may run only once.
 */
package com.cn.obbedex.acsc.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can detach the click listeners; search_back and
   * ll_clear_history have no field on the activity, so this is their only handle.
   */
  private View clearImgView;

  private View searchImgView;

  private View searchBackView;

  private View llClearHistoryView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the given description if the id is
    // missing from the layout, and castView fails if the view is of another type.
    target.mSearchContent = finder.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.clear_img, "field 'clearImg' and method 'onViewClicked'");
    target.clearImg = finder.castView(view, R.id.clear_img, "field 'clearImg'", ImageView.class);
    clearImgView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_start, "field 'searchImg' and method 'onViewClicked'");
    target.searchImg = finder.castView(view, R.id.tv_search_start, "field 'searchImg'", TextView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.recycler_user = finder.findRequiredViewAsType(source, R.id.recycler_user, "field 'recycler_user'", RecyclerView.class);
    target.tfl_history_search = finder.findRequiredViewAsType(source, R.id.tfl_history_search, "field 'tfl_history_search'", TagFlowLayout.class);
    view = finder.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_history, "method 'onViewClicked'");
    llClearHistoryView = view;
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
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views of a layout it no longer uses.
    target.mSearchContent = null;
    target.clearImg = null;
    target.searchImg = null;
    target.mySuperRecycler = null;
    target.loadView = null;
    target.smartRefreshLayout = null;
    target.ll_nodata = null;
    target.recycler_user = null;
    target.tfl_history_search = null;

    // Removing listeners breaks the link from each view back to this binding and its activity.
    clearImgView.setOnClickListener(null);
    clearImgView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    llClearHistoryView.setOnClickListener(null);
    llClearHistoryView = null;

    this.target = null;
  }
}
