/*
 * Butter Knife binder for ShowMyBankCardOfUnbindedActivity: each bind call returns a new
 * ShowMyBankCardOfUnbindedActivity_ViewBinding, built from target, finder and source, as the
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowMyBankCardOfUnbindedActivity_ViewBinder implements ViewBinder<ShowMyBankCardOfUnbindedActivity> {
  @Override public Unbinder bind(Finder finder, ShowMyBankCardOfUnbindedActivity target, Object source) {
    return new ShowMyBankCardOfUnbindedActivity_ViewBinding<>(target, finder, source);
  }
}
