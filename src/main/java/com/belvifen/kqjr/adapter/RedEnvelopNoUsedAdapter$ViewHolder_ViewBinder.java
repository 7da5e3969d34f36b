/*
 * Connects the nested RedEnvelopNoUsedAdapter.ViewHolder to Butter Knife: each bind call builds a
 * fresh RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding from the holder, finder and source.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RedEnvelopNoUsedAdapter$ViewHolder_ViewBinder implements ViewBinder<RedEnvelopNoUsedAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, RedEnvelopNoUsedAdapter.ViewHolder target, Object source) {
    return new RedEnvelopNoUsedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
