/*
 * Gives ButterKnife a HuiYuanActivity_ViewBinding for the target and view source, and the returned
 * Unbinder later clears those bindings.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HuiYuanActivity_ViewBinder implements ViewBinder<HuiYuanActivity> {
  @Override public Unbinder bind(Finder finder, HuiYuanActivity target, Object source) {
    return new HuiYuanActivity_ViewBinding<>(target, finder, source);
  }
}
