/*
 * Butter Knife binder for the nested CouponsAdapter.ViewHolder: each bind call returns a new
 * CouponsAdapter$ViewHolder_ViewBinding made from the holder, finder and source.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, CouponsAdapter.ViewHolder target, Object source) {
    return new CouponsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
