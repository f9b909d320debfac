/*
 * Factory that Butter Knife calls to create a UserListDialogFragment_ViewBinding for a given
 * fragment and its view source.
 */
package com.cn.obbedex.audioroom.fragment2.audio;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class UserListDialogFragment_ViewBinder implements ViewBinder<UserListDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UserListDialogFragment target, Object source) {
    return new UserListDialogFragment_ViewBinding<>(target, finder, source);
  }
}
