/*
 * Gives ButterKnife the binder for MessageFragment3 by returning a new
 * MessageFragment3_ViewBinding for each bind call.
 */
package com.cn.obbedex.fragment.message2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment3_ViewBinder implements ViewBinder<MessageFragment3> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment3 target, Object source) {
    return new MessageFragment3_ViewBinding<>(target, finder, source);
  }
}
