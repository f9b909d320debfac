/*
 * Binds AvatarFrameFragment's views. The constructor looks up the recycler view, date row, date
 * text and confirm button in the source, writes them into the fragment's fields and routes confirm
 * clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.cn.obbedex.fragment.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AvatarFrameFragment_ViewBinding<T extends AvatarFrameFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the fragment field is cleared.
   */
  private View tvConfirmView;

  public AvatarFrameFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has a different type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_frame_date = finder.findRequiredViewAsType(source, R.id.ll_frame_date, "field 'll_frame_date'", LinearLayout.class);
    target.tv_frame_date = finder.findRequiredViewAsType(source, R.id.tv_frame_date, "field 'tv_frame_date'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so rapid repeated taps are filtered before they reach onViewClicked.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ll_frame_date = null;
    target.tv_frame_date = null;
    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
