/*
 * Butter Knife binder for LevelActivity: bind builds a LevelActivity_ViewBinding, which finds the
 * views and serves as the Unbinder.
 */
package com.cn.obbedex.acsc.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LevelActivity_ViewBinder implements ViewBinder<LevelActivity> {
  @Override public Unbinder bind(Finder finder, LevelActivity target, Object source) {
    return new LevelActivity_ViewBinding<>(target, finder, source);
  }
}
