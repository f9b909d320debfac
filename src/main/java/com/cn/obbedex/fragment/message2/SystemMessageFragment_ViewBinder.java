/*
 * ButterKnife entry point that binds a SystemMessageFragment's views by creating its ViewBinding
 * and returning it as the Unbinder.
 */
package com.cn.obbedex.fragment.message2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemMessageFragment_ViewBinder implements ViewBinder<SystemMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, SystemMessageFragment target, Object source) {
    return new SystemMessageFragment_ViewBinding<>(target, finder, source);
  }
}
