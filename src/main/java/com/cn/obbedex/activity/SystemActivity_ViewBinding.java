/*
 * Binds SystemActivity's layout through ButterKnife. The constructor fetches six required views
 * into target's fields and sends debounced clicks on ivBack to target.onViewClicked, which
 * finishes the activity. unbind may run only once; it nulls those fields and detaches the click
 * listener, so the views stop referencing the activity.
 */
package com.cn.obbedex.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SystemActivity_ViewBinding<T extends SystemActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the ivBack view.
   */
  private View view2131296910;

  public SystemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when ivBack is missing from the layout, and the description string
    // appears in that error.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = finder.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_no_data = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.recycler_view = null;
    target.ll_no_data = null;
    target.smartRefreshLayout = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
  }
}
