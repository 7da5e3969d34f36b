/*
 * Butter Knife binder for MingXiActivity: bind returns a new MingXiActivity_ViewBinding built from
 * the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MingXiActivity_ViewBinder implements ViewBinder<MingXiActivity> {
  @Override public Unbinder bind(Finder finder, MingXiActivity target, Object source) {
    return new MingXiActivity_ViewBinding<>(target, finder, source);
  }
}
