/*
 * Connects BannedUserlistActivity's layout views to its fields and routes back-button clicks to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view in source
 * through the Finder. unbind may run once; a second call throws. loadLayout is not bound here,
 * because the activity finds it itself in initData.
 */
package com.cn.obbedex.audioroom;

import android.view.View;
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

public class BannedUserlistActivity_ViewBinding<T extends BannedUserlistActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view, kept so unbind can detach its click listener.
   */
  private View view2131296910;

  public BannedUserlistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, and the quoted text names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    // Debounced, so a quick double tap doesn't run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.rcyBannedList = finder.findRequiredViewAsType(source, R.id.rcy_banned_list, "field 'rcyBannedList'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_no_data = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.rcyBannedList = null;
    target.smartRefreshLayout = null;
    target.ll_nodata = null;
    target.tv_no_data = null;

    // Detach the listener before dropping the reference, so the view no longer reaches the
    // activity through it.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    this.target = null;
  }
}
