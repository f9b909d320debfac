/*
 * Wires the fragment's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id in source through Finder.findRequiredViewAsType, which fails if a
 * view is missing or of the wrong type, and assigns it straight into the fragment's
 * package-visible fields. unbind sets all those fields to null and then drops the target, so the
 * views can be released.
 */
package com.cn.obbedex.fragment.rank;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AllContributionFragment_ViewBinding<T extends AllContributionFragment> implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  public AllContributionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_level = finder.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.iv_level = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_charm_level = finder.findRequiredViewAsType(source, R.id.iv_charm_level, "field 'iv_charm_level'", ImageView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_rank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.ll_level = null;
    target.iv_level = null;
    target.tv_level = null;
    target.iv_charm_level = null;
    target.tv_number = null;
    target.tv_rank = null;

    // Cleared last, after all fields are nulled, so any later unbind call hits the check above.
    this.target = null;
  }
}
