/*
 * Butter Knife binder for the nested ProductInvestmentDetailsAdapter.ViewHolder: bind returns a
 * new ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding, built from the holder, finder and
 * source, as its Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInvestmentDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductInvestmentDetailsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ProductInvestmentDetailsAdapter.ViewHolder target, Object source) {
    return new ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
