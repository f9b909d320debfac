/*
 * Lets ButterKnife bind an UpdateSecondPasswordActivity by handing the finder, target and source
 * to a new UpdateSecondPasswordActivity_ViewBinding, which does all the work.
 */
package com.cn.obbedex.activity.second;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateSecondPasswordActivity_ViewBinder implements ViewBinder<UpdateSecondPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateSecondPasswordActivity target, Object source) {
    return new UpdateSecondPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
