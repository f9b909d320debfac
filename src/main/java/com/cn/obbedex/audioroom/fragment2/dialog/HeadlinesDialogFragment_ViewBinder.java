/*
 * Factory that Butter Knife calls to create a HeadlinesDialogFragment_ViewBinding for a given
 * fragment and its view source.
 */
package com.cn.obbedex.audioroom.fragment2.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HeadlinesDialogFragment_ViewBinder implements ViewBinder<HeadlinesDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, HeadlinesDialogFragment target, Object source) {
    return new HeadlinesDialogFragment_ViewBinding<>(target, finder, source);
  }
}
