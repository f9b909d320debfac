/*
 * Binds AudioRoomlistDialog's views from source. close_bt is looked up, stored, and given a
 * debounced listener that calls the dialog's onClick. The header, list, loading view and refresh
 * layout are fetched already cast and get no listener. unbind clears those fields, removes the
 * close button's listener and drops the target; a second call throws.
 */
package com.cn.obbedex.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AudioRoomlistDialog_ViewBinding<T extends AudioRoomlistDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the close button.
   */
  private View view2131296573;

  public AudioRoomlistDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source, so the layout must provide all five
    // views.
    view = finder.findRequiredView(source, R.id.close_bt, "field 'closeBt' and method 'onClick'");
    target.closeBt = finder.castView(view, R.id.close_bt, "field 'closeBt'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTop = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBt = null;
    target.llTop = null;
    target.mySuperRecycler = null;
    target.loadView = null;
    target.smartRefreshLayout = null;

    view2131296573.setOnClickListener(null);
    view2131296573 = null;

    this.target = null;
  }
}
