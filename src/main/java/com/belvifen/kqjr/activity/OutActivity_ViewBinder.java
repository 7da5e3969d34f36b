/*
 * Butter Knife binder for OutActivity: bind returns a new OutActivity_ViewBinding built from
 * target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutActivity_ViewBinder implements ViewBinder<OutActivity> {
  @Override public Unbinder bind(Finder finder, OutActivity target, Object source) {
    return new OutActivity_ViewBinding<>(target, finder, source);
  }
}
