/*
 * Binds and clears the title bar of ShowMyBankCardOfUnbindedActivity. The lookup fails at
 * construction if the view is missing.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ShowMyBankCardOfUnbindedActivity_ViewBinding<T extends ShowMyBankCardOfUnbindedActivity> implements Unbinder {
  protected T target;

  public ShowMyBankCardOfUnbindedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
