/*
 * Sets and later clears the titleBarRecharge field of an XianeActivity, looked up by id in source.
 * Unbinding twice throws, since target is nulled on the first call.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class XianeActivity_ViewBinding<T extends XianeActivity> implements Unbinder {
  protected T target;

  public XianeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarRecharge = null;

    this.target = null;
  }
}
