/*
 * Butter Knife binder for EarningsDetailsActivity: each bind call returns a new
 * EarningsDetailsActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningsDetailsActivity_ViewBinder implements ViewBinder<EarningsDetailsActivity> {
  @Override public Unbinder bind(Finder finder, EarningsDetailsActivity target, Object source) {
    return new EarningsDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
