/*
 * Factory that ButterKnife calls to create a MessageFragment2_ViewBinding for a fragment and its
 * view source; the binding is returned as the Unbinder.
 */
package com.cn.obbedex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment2_ViewBinder implements ViewBinder<MessageFragment2> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment2 target, Object source) {
    return new MessageFragment2_ViewBinding<>(target, finder, source);
  }
}
