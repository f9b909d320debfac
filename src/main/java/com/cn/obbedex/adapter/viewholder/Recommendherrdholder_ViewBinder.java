/*
 * Builds the binding that fills a Recommendherrdholder's banner field from the given source,
 * returned as an Unbinder for clearing later.
 */
package com.cn.obbedex.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Recommendherrdholder_ViewBinder implements ViewBinder<Recommendherrdholder> {
  @Override public Unbinder bind(Finder finder, Recommendherrdholder target, Object source) {
    return new Recommendherrdholder_ViewBinding<>(target, finder, source);
  }
}
