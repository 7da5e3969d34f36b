/*
 * Butter Knife binder for ActivityCenterActivity: each bind call returns a new
 * ActivityCenterActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityCenterActivity_ViewBinder implements ViewBinder<ActivityCenterActivity> {
  @Override public Unbinder bind(Finder finder, ActivityCenterActivity target, Object source) {
    return new ActivityCenterActivity_ViewBinding<>(target, finder, source);
  }
}
