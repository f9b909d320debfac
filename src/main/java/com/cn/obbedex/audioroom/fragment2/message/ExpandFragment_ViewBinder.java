/*
 * Lets ButterKnife bind an ExpandFragment by creating an ExpandFragment_ViewBinding, whose
 * Unbinder clears the views again.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpandFragment_ViewBinder implements ViewBinder<ExpandFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpandFragment target, Object source) {
    return new ExpandFragment_ViewBinding<>(target, finder, source);
  }
}
