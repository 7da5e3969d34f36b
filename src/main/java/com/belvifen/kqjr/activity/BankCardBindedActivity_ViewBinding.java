/*
 * ButterKnife binding for BankCardBindedActivity. The constructor resolves the title bar, name,
 * identification, bank image, bank name, card number and contact views from source by id into
 * target's fields, and unbind clears them.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BankCardBindedActivity_ViewBinding<T extends BankCardBindedActivity> implements Unbinder {
  protected T target;

  public BankCardBindedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view, or one of another class, fails at bind
    // time and is reported under the quoted field name.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idnumber = finder.findRequiredViewAsType(source, R.id.idnumber, "field 'idnumber'", TextView.class);
    target.bankimag = finder.findRequiredViewAsType(source, R.id.bankimag, "field 'bankimag'", ImageView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the last step of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.name = null;
    target.idnumber = null;
    target.bankimag = null;
    target.bankname = null;
    target.bankcardnumber = null;
    target.lianxikefu = null;

    this.target = null;
  }
}
