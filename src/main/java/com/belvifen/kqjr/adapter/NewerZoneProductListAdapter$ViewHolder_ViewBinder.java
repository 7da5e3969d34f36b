/*
 * Lets Butter Knife bind the nested NewerZoneProductListAdapter.ViewHolder; every bind call
 * creates a NewerZoneProductListAdapter$ViewHolder_ViewBinding from the holder, finder and source
 * and returns it.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<NewerZoneProductListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, NewerZoneProductListAdapter.ViewHolder target, Object source) {
    return new NewerZoneProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
