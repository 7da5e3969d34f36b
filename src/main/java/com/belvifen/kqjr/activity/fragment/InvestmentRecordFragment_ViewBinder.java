/*
 * Connects InvestmentRecordFragment to Butter Knife: each bind call creates an
 * InvestmentRecordFragment_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentRecordFragment_ViewBinder implements ViewBinder<InvestmentRecordFragment> {
  @Override public Unbinder bind(Finder finder, InvestmentRecordFragment target, Object source) {
    return new InvestmentRecordFragment_ViewBinding<>(target, finder, source);
  }
}
