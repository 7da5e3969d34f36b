/*
 * Butter Knife binder for IdentifyAndBindBankCardActivity: each bind call returns a new
 * IdentifyAndBindBankCardActivity_ViewBinding, built from target, finder and source, as the
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyAndBindBankCardActivity_ViewBinder implements ViewBinder<IdentifyAndBindBankCardActivity> {
  @Override public Unbinder bind(Finder finder, IdentifyAndBindBankCardActivity target, Object source) {
    return new IdentifyAndBindBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
