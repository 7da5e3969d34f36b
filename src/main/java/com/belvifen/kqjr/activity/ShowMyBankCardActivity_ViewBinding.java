/*
 * Binds the bank-card screen's title bar, bank logo, bank name, card number and contact text into
 * a ShowMyBankCardActivity. unbind nulls those fields and the target, so each binding can be
 * cleared only once.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ShowMyBankCardActivity_ViewBinding<T extends ShowMyBankCardActivity> implements Unbinder {
  protected T target;

  public ShowMyBankCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.bankimag = finder.findRequiredViewAsType(source, R.id.bankimag, "field 'bankimag'", ImageView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.lianxikefu = finder.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.bankimag = null;
    target.bankname = null;
    target.bankcardnumber = null;
    target.lianxikefu = null;

    // Once target is null, a second unbind throws instead of silently passing.
    this.target = null;
  }
}
