/*
 * Butter Knife binder for the nested HoldingFragmentAdapter.ViewHolder: bind hands the holder,
 * finder and source to a new HoldingFragmentAdapter$ViewHolder_ViewBinding, returned as the
 * Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HoldingFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<HoldingFragmentAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, HoldingFragmentAdapter.ViewHolder target, Object source) {
    return new HoldingFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
