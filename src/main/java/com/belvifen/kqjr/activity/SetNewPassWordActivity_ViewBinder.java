/*
 * Butter Knife binder for SetNewPassWordActivity: each bind call returns a new
 * SetNewPassWordActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNewPassWordActivity_ViewBinder implements ViewBinder<SetNewPassWordActivity> {
  @Override public Unbinder bind(Finder finder, SetNewPassWordActivity target, Object source) {
    return new SetNewPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
