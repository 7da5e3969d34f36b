/*
 * Butter Knife binder for InvestmentDoneFragment: bind builds a fresh
 * InvestmentDoneFragment_ViewBinding from target, finder and source on every call and returns it.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragment_ViewBinder implements ViewBinder<InvestmentDoneFragment> {
  @Override public Unbinder bind(Finder finder, InvestmentDoneFragment target, Object source) {
    return new InvestmentDoneFragment_ViewBinding<>(target, finder, source);
  }
}
