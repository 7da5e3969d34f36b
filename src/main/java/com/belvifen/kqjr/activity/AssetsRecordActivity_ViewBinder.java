/*
 * Butter Knife binder for AssetsRecordActivity: each bind call returns a new
 * AssetsRecordActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetsRecordActivity_ViewBinder implements ViewBinder<AssetsRecordActivity> {
  @Override public Unbinder bind(Finder finder, AssetsRecordActivity target, Object source) {
    return new AssetsRecordActivity_ViewBinding<>(target, finder, source);
  }
}
