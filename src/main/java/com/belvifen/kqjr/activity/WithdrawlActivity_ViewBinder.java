/*
 * Butter Knife binder for WithdrawlActivity; every bind call creates a separate
 * WithdrawlActivity_ViewBinding for the given target and source and returns it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawlActivity_ViewBinder implements ViewBinder<WithdrawlActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawlActivity target, Object source) {
    return new WithdrawlActivity_ViewBinding<>(target, finder, source);
  }
}
