/*
 * Butter Knife entry point for RoomManagerActivity: bind returns a
 * RoomManagerActivity_ViewBinding, which wires the views and click handlers and undoes them on
 * unbind.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomManagerActivity_ViewBinder implements ViewBinder<RoomManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, RoomManagerActivity target, Object source) {
    return new RoomManagerActivity_ViewBinding<>(target, finder, source);
  }
}
