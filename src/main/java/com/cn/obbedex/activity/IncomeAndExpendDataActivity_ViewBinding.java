/*
 * Looks up the activity's six views by id and stores them in its package-visible fields, and
 * routes back-button taps to onViewClicked through a debouncing listener. The back view is kept in
 * view2131296923 so that unbind can detach its listener. unbind sets every field it assigned to
 * null, and a second call throws because target is already cleared.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.BrandTextView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAndExpendDataActivity_ViewBinding<T extends IncomeAndExpendDataActivity> implements Unbinder {
  protected T target;

  private View view2131296923;

  public IncomeAndExpendDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or has another type, so
    // the layout must contain all of these ids.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_top_title = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.btv_money = finder.findRequiredViewAsType(source, R.id.btv_money, "field 'btv_money'", BrandTextView2.class);
    target.my_super_recycler = finder.findRequiredViewAsType(source, R.id.my_super_recycler, "field 'my_super_recycler'", RecyclerView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296923 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one press of back reaches
    // onViewClicked once.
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
    // This prevents unbinding twice, since target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.ll_top = null;
    target.tv_top_title = null;
    target.btv_money = null;
    target.my_super_recycler = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;

    this.target = null;
  }
}
