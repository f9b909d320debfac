/*
 * Creates the view binding for RoomManagerFindActivity and returns it as the Unbinder that later
 * releases those views.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomManagerFindActivity_ViewBinder implements ViewBinder<RoomManagerFindActivity> {
  @Override
  public Unbinder bind(Finder finder, RoomManagerFindActivity target, Object source) {
    return new RoomManagerFindActivity_ViewBinding<>(target, finder, source);
  }
}
