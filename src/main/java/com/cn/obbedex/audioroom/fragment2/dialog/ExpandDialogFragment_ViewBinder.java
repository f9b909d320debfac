/*
 * Factory that Butter Knife calls to create an ExpandDialogFragment_ViewBinding for a given
 * fragment and its view source.
 */
package com.cn.obbedex.audioroom.fragment2.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ExpandDialogFragment_ViewBinder implements ViewBinder<ExpandDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpandDialogFragment target, Object source) {
    return new ExpandDialogFragment_ViewBinding<>(target, finder, source);
  }
}
