/*
 * Butter Knife binder for AssetDetailsActivity: each bind call returns a new
 * AssetDetailsActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssetDetailsActivity_ViewBinder implements ViewBinder<AssetDetailsActivity> {
  @Override public Unbinder bind(Finder finder, AssetDetailsActivity target, Object source) {
    return new AssetDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
