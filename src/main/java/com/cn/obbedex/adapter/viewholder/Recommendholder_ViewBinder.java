/*
 * Creates the binding that fills a Recommendholder's view fields from the given source and returns
 * it as the Unbinder.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Recommendholder_ViewBinder implements ViewBinder<Recommendholder> {
  @Override public Unbinder bind(Finder finder, Recommendholder target, Object source) {
    return new Recommendholder_ViewBinding<>(target, finder, source);
  }
}
