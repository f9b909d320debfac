/*
 * Creates the view binding for MagicGiftFragment from the target, finder and source it is given.
 */
package com.cn.obbedex.fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MagicGiftFragment_ViewBinder implements ViewBinder<MagicGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, MagicGiftFragment target, Object source) {
    return new MagicGiftFragment_ViewBinding<>(target, finder, source);
  }
}
