/*
 * Builds a PersonFragment_ViewBinding for a PersonFragment and returns it as the Unbinder the
 * caller keeps to release those bindings later.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonFragment_ViewBinder implements ViewBinder<PersonFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonFragment target, Object source) {
    return new PersonFragment_ViewBinding<>(target, finder, source);
  }
}
