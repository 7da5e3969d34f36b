/*
 * Butter Knife binder for AccountSettingActivity: each bind call returns a new
 * AccountSettingActivity_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSettingActivity_ViewBinder implements ViewBinder<AccountSettingActivity> {
  @Override public Unbinder bind(Finder finder, AccountSettingActivity target, Object source) {
    return new AccountSettingActivity_ViewBinding<>(target, finder, source);
  }
}
