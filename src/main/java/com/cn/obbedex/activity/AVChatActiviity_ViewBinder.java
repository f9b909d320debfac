/*
 * Butter Knife entry point for AVChatActiviity: bind passes finder, target and view source to
 * AVChatActiviity_ViewBinding, whose constructor performs every lookup.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AVChatActiviity_ViewBinder implements ViewBinder<AVChatActiviity> {
  @Override
  public Unbinder bind(Finder finder, AVChatActiviity target, Object source) {
    return new AVChatActiviity_ViewBinding<>(target, finder, source);
  }
}
