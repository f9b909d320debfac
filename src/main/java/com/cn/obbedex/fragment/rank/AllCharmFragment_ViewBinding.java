/*
 * When constructed, assigns AllCharmFragment's ranking list and the current user's card views
 * (avatar, name, level badge, level and charm icons, charm value and rank text) from the layout,
 * and sets all of them back to null on unbind. Lookups are required, so a missing id or a view of
 * another type fails with the field named in the message.
 */
package com.cn.obbedex.fragment.rank;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;

public class AllCharmFragment_ViewBinding<T extends AllCharmFragment> implements Unbinder {
  protected T target;

  public AllCharmFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The recyclerView field is bound to the recycler_view id; here the field name and the id
    // differ.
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
    // Only one unbind is allowed: target is cleared at the end, so a repeated call throws
    // IllegalStateException.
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

    this.target = null;
  }
}
