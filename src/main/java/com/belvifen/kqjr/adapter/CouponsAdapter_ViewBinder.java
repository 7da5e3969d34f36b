/*
 * Connects CouponsAdapter itself to Butter Knife; bind builds a fresh CouponsAdapter_ViewBinding
 * from target, finder and source and returns it.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponsAdapter_ViewBinder implements ViewBinder<CouponsAdapter> {
  @Override public Unbinder bind(Finder finder, CouponsAdapter target, Object source) {
    return new CouponsAdapter_ViewBinding<>(target, finder, source);
  }
}
