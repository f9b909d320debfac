/*
 * Butter Knife entry point that returns an AllCharmFragment_ViewBinding, which performs the view
 * lookups.
 */
package com.cn.obbedex.fragment.rank;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCharmFragment_ViewBinder implements ViewBinder<AllCharmFragment> {
  @Override
  public Unbinder bind(Finder finder, AllCharmFragment target, Object source) {
    return new AllCharmFragment_ViewBinding<>(target, finder, source);
  }
}
