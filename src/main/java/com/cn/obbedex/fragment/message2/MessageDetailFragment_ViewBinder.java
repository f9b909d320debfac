/*
 * Gives ButterKnife the binder for MessageDetailFragment by returning a new
 * MessageDetailFragment_ViewBinding for each bind call.
 */
package com.cn.obbedex.fragment.message2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailFragment_ViewBinder implements ViewBinder<MessageDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageDetailFragment target, Object source) {
    return new MessageDetailFragment_ViewBinding<>(target, finder, source);
  }
}
