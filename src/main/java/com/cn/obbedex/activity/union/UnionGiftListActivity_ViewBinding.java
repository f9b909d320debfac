/*
 * Binds UnionGiftListActivity's list and total-points views and sends clicks on the back and
 * confirm views to its onClick. The two clicked views are kept so unbind can remove their
 * listeners. unbind then nulls the activity's fields and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.cn.obbedex.activity.union;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.BrandTextView2;

public class UnionGiftListActivity_ViewBinding<T extends UnionGiftListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View view2131690345;

  private View view2131689956;

  public UnionGiftListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_total_points = finder.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tv_total_points'", BrandTextView2.class);
    // Both listeners call the same onClick, which picks the action by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131690345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131689956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;
    target.tv_total_points = null;

    view2131690345.setOnClickListener(null);
    view2131690345 = null;
    view2131689956.setOnClickListener(null);
    view2131689956 = null;

    this.target = null;
  }
}
