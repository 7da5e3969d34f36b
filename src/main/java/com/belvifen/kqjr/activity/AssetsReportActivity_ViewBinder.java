/*
 * Butter Knife binder for AssetsReportActivity: each bind call returns a new
 * AssetsReportActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsReportActivity_ViewBinder implements ViewBinder<AssetsReportActivity> {
  @Override public Unbinder bind(Finder finder, AssetsReportActivity target, Object source) {
    return new AssetsReportActivity_ViewBinding<>(target, finder, source);
  }
}
