/*
 * Butter Knife binder for BankCardBindedActivity: each bind call returns a new
 * BankCardBindedActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardBindedActivity_ViewBinder implements ViewBinder<BankCardBindedActivity> {
  @Override public Unbinder bind(Finder finder, BankCardBindedActivity target, Object source) {
    return new BankCardBindedActivity_ViewBinding<>(target, finder, source);
  }
}
