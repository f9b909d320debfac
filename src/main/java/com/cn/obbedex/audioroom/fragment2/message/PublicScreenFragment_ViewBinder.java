/*
 * Lets ButterKnife bind a PublicScreenFragment by creating its PublicScreenFragment_ViewBinding;
 * the returned Unbinder undoes the binding on teardown.
 */
package com.cn.obbedex.audioroom.fragment2.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicScreenFragment_ViewBinder implements ViewBinder<PublicScreenFragment> {
  @Override
  public Unbinder bind(Finder finder, PublicScreenFragment target, Object source) {
    return new PublicScreenFragment_ViewBinding<>(target, finder, source);
  }
}
