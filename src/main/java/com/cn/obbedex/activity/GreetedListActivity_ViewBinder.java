/*
 * Butter Knife entry point: bind builds a GreetedListActivity_ViewBinding, which finds the views
 * and serves as the Unbinder.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GreetedListActivity_ViewBinder implements ViewBinder<GreetedListActivity> {
  @Override public Unbinder bind(Finder finder, GreetedListActivity target, Object source) {
    return new GreetedListActivity_ViewBinding<>(target, finder, source);
  }
}
