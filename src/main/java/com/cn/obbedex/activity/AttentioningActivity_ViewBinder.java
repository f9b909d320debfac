/*
 * Gives ButterKnife a way to bind AttentioningActivity. Each call creates a new
 * AttentioningActivity_ViewBinding, which looks up the views immediately and serves as the
 * Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttentioningActivity_ViewBinder implements ViewBinder<AttentioningActivity> {
  @Override
  public Unbinder bind(Finder finder, AttentioningActivity target, Object source) {
    return new AttentioningActivity_ViewBinding<>(target, finder, source);
  }
}
