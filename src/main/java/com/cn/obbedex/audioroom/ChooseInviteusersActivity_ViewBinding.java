/*
 * Connects ChooseInviteusersActivity's layout views to its fields and sends back-button clicks to
 * its onClick, then undoes this in unbind. Every view is looked up as required, so a layout
 * missing any of these ids fails at bind time. unbind may run only once and throws on a second
 * call.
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

public class ChooseInviteusersActivity_ViewBinding<T extends ChooseInviteusersActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view, kept so unbind can remove its click listener.
   */
  private View view2131296910;

  public ChooseInviteusersActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    // Debounced, so rapid repeated taps don't call onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.mySuperRecycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'mySuperRecycler'", RecyclerView.class);
    target.loadView = finder.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", RelativeLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_nodata = finder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.mySuperRecycler = null;
    target.loadView = null;
    target.smartRefreshLayout = null;
    target.ll_nodata = null;

    // Clear the listener first; it holds the target activity, which would otherwise stay reachable
    // from the view.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;

    this.target = null;
  }
}
