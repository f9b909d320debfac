/*
 * ButterKnife calls this factory to bind an AvatarFrameFragment, and it returns a new
 * AvatarFrameFragment_ViewBinding over the given finder and source as the Unbinder.
 */
package com.cn.obbedex.fragment.gift;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarFrameFragment_ViewBinder implements ViewBinder<AvatarFrameFragment> {
  @Override
  public Unbinder bind(Finder finder, AvatarFrameFragment target, Object source) {
    return new AvatarFrameFragment_ViewBinding<>(target, finder, source);
  }
}
