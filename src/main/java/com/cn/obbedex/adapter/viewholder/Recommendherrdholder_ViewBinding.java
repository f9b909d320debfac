/*
 * Looks up the required banner view by id in the source and stores it on the holder. unbind sets
 * it back to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.youth.banner.Banner;

public class Recommendherrdholder_ViewBinding<T extends Recommendherrdholder> implements Unbinder {
  protected T target;

  public Recommendherrdholder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
