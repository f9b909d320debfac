/*
 * Butter Knife entry point for AgreementActivity2: bind passes finder, target and source to
 * AgreementActivity2_ViewBinding, which performs the lookups.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity2_ViewBinder implements ViewBinder<AgreementActivity2> {
  @Override
  public Unbinder bind(Finder finder, AgreementActivity2 target, Object source) {
    return new AgreementActivity2_ViewBinding<>(target, finder, source);
  }
}
