/*
 * Butter Knife binder for CouponsActivity: bind returns a new CouponsActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsActivity_ViewBinder implements ViewBinder<CouponsActivity> {
  @Override public Unbinder bind(Finder finder, CouponsActivity target, Object source) {
    return new CouponsActivity_ViewBinding<>(target, finder, source);
  }
}
