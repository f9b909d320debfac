/*
 * Butter Knife entry point for AgreementActivity: bind passes finder, target and source to
 * AgreementActivity_ViewBinding, which performs the lookups.
 */
package com.cn.obbedex.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementActivity_ViewBinder implements ViewBinder<AgreementActivity> {
  @Override
  public Unbinder bind(Finder finder, AgreementActivity target, Object source) {
    return new AgreementActivity_ViewBinding<>(target, finder, source);
  }
}
