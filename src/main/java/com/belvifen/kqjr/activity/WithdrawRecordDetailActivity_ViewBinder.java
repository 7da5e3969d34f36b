/*
 * Butter Knife binder for WithdrawRecordDetailActivity: each bind call builds a new
 * WithdrawRecordDetailActivity_ViewBinding from the target, finder and source, returned as its
 * Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordDetailActivity_ViewBinder implements ViewBinder<WithdrawRecordDetailActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawRecordDetailActivity target, Object source) {
    return new WithdrawRecordDetailActivity_ViewBinding<>(target, finder, source);
  }
}
