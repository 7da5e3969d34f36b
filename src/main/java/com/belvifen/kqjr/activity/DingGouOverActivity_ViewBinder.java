/*
 * Butter Knife binder for DingGouOverActivity: each bind call returns a new
 * DingGouOverActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DingGouOverActivity_ViewBinder implements ViewBinder<DingGouOverActivity> {
  @Override public Unbinder bind(Finder finder, DingGouOverActivity target, Object source) {
    return new DingGouOverActivity_ViewBinding<>(target, finder, source);
  }
}
