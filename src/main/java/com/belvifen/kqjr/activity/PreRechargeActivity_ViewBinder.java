/*
 * Butter Knife binder for PreRechargeActivity: each bind call returns a new
 * PreRechargeActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreRechargeActivity_ViewBinder implements ViewBinder<PreRechargeActivity> {
  @Override public Unbinder bind(Finder finder, PreRechargeActivity target, Object source) {
    return new PreRechargeActivity_ViewBinding<>(target, finder, source);
  }
}
