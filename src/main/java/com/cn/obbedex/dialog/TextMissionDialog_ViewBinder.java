/*
 * Lets ButterKnife bind a TextMissionDialog: it creates a TextMissionDialog_ViewBinding for the
 * target, finder and source and returns it as the Unbinder.
 */
package com.cn.obbedex.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextMissionDialog_ViewBinder implements ViewBinder<TextMissionDialog> {
  @Override
  public Unbinder bind(Finder finder, TextMissionDialog target, Object source) {
    return new TextMissionDialog_ViewBinding<>(target, finder, source);
  }
}
