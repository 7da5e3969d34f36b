/*
 * Butter Knife binder for SetAndChangeNickname: each bind call returns a new
 * SetAndChangeNickname_ViewBinding built from the target, finder and source.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetAndChangeNickname_ViewBinder implements ViewBinder<SetAndChangeNickname> {
  @Override public Unbinder bind(Finder finder, SetAndChangeNickname target, Object source) {
    return new SetAndChangeNickname_ViewBinding<>(target, finder, source);
  }
}
