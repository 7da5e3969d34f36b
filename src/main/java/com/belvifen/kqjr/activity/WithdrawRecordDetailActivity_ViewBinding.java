/*
 * Binds the withdraw-record detail screen's title bar and eight text views into fields of the
 * target activity, then clears them again. The constructor looks up each view by id in source
 * through the Finder, and the required lookup fails if a view is missing or has the wrong type.
 * unbind reverses the binding once, and a second call throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class WithdrawRecordDetailActivity_ViewBinding<T extends WithdrawRecordDetailActivity> implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  public WithdrawRecordDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.creattime = finder.findRequiredViewAsType(source, R.id.creattime, "field 'creattime'", TextView.class);
    target.ordernumber = finder.findRequiredViewAsType(source, R.id.ordernumber, "field 'ordernumber'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bankcardnumber = finder.findRequiredViewAsType(source, R.id.bankcardnumber, "field 'bankcardnumber'", TextView.class);
    target.bankname = finder.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.serviceamount = finder.findRequiredViewAsType(source, R.id.serviceamount, "field 'serviceamount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Stops a second unbind, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.amount = null;
    target.creattime = null;
    target.ordernumber = null;
    target.name = null;
    target.bankcardnumber = null;
    target.bankname = null;
    target.detail = null;
    target.serviceamount = null;

    // Dropping the reference means this binding no longer holds on to the activity after its views
    // are released.
    this.target = null;
  }
}
