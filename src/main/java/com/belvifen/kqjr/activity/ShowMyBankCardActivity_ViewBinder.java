/*
 * Butter Knife binder for ShowMyBankCardActivity: each bind call returns a new
 * ShowMyBankCardActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowMyBankCardActivity_ViewBinder implements ViewBinder<ShowMyBankCardActivity> {
  @Override public Unbinder bind(Finder finder, ShowMyBankCardActivity target, Object source) {
    return new ShowMyBankCardActivity_ViewBinding<>(target, finder, source);
  }
}
