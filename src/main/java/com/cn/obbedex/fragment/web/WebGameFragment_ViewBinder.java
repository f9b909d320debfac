/*
 * Entry point ButterKnife uses to bind a WebGameFragment; it only builds a
 * WebGameFragment_ViewBinding for the target and source.
 */
package com.cn.obbedex.fragment.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebGameFragment_ViewBinder implements ViewBinder<WebGameFragment> {
  @Override
  public Unbinder bind(Finder finder, WebGameFragment target, Object source) {
    return new WebGameFragment_ViewBinding<>(target, finder, source);
  }
}
