/*
 * Assigns each view field of a CharmDetailFragment from the inflated layout and clears those
 * fields again on unbind. The constructor does all lookups at once. The returned object is the
 * Unbinder and holds the reference to the fragment until unbind drops it.
 */
package com.cn.obbedex.fragment.level;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class CharmDetailFragment_ViewBinding<T extends CharmDetailFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws an exception naming the field if a view id is missing from
   * source or the view has a different type, so the layout must hold all ten views.
   */
  public CharmDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.head = finder.findRequiredViewAsType(source, R.id.head_image, "field 'head'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.new_level = finder.findRequiredViewAsType(source, R.id.new_level, "field 'new_level'", TextView.class);
    target.roundProgressBar = finder.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", ProgressBar.class);
    target.tv_need = finder.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_rank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_schedule = finder.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    target.iv_charm = finder.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
    target.img_tag1 = finder.findRequiredViewAsType(source, R.id.img_tag1, "field 'img_tag1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.name = null;
    target.new_level = null;
    target.roundProgressBar = null;
    target.tv_need = null;
    target.iv_sex = null;
    target.tv_rank = null;
    target.tv_schedule = null;
    target.iv_charm = null;
    target.img_tag1 = null;

    // Dropping the reference releases the fragment and marks this binding as used.
    this.target = null;
  }
}
