/*
 * Butter Knife binder for the nested RedEnvelopUsedAdapter.ViewHolder; bind creates a new
 * RedEnvelopUsedAdapter$ViewHolder_ViewBinding from the holder, finder and source and returns it.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopUsedAdapter$ViewHolder_ViewBinder implements ViewBinder<RedEnvelopUsedAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, RedEnvelopUsedAdapter.ViewHolder target, Object source) {
    return new RedEnvelopUsedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
