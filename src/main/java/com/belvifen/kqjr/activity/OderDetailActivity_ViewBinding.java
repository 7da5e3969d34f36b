/*
 * Binds the eight views of OderDetailActivity. The constructor finds each view by id in source
 * through the Finder, requiring it to exist with the given type, and writes it into the matching
 * target field. unbind nulls every one of those fields and forgets the target.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OderDetailActivity_ViewBinding<T extends OderDetailActivity> implements Unbinder {
  protected T target;

  public OderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the target field, so a lookup that fails is reported in terms of the
    // field rather than only the id.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.textViewproductname = finder.findRequiredViewAsType(source, R.id.textView_product_name, "field 'textViewproductname'", TextView.class);
    target.textViewpurchaseamount = finder.findRequiredViewAsType(source, R.id.textView_purchase_amount, "field 'textViewpurchaseamount'", TextView.class);
    target.imageViewBankcard = finder.findRequiredViewAsType(source, R.id.imageView_bankcard, "field 'imageViewBankcard'", ImageView.class);
    target.textViewtitlebankcard = finder.findRequiredViewAsType(source, R.id.textView_title_bankcard, "field 'textViewtitlebankcard'", TextView.class);
    target.textViewtradingstate = finder.findRequiredViewAsType(source, R.id.textView_trading_state, "field 'textViewtradingstate'", TextView.class);
    target.ttextView0rdernumber = finder.findRequiredViewAsType(source, R.id.textView_0rder_number, "field 'ttextView0rdernumber'", TextView.class);
    target.textViewTitleOrderDetailsPurchaseTime = finder.findRequiredViewAsType(source, R.id.textView_title_order_details_purchase_time, "field 'textViewTitleOrderDetailsPurchaseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once per binding. A second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textViewproductname = null;
    target.textViewpurchaseamount = null;
    target.imageViewBankcard = null;
    target.textViewtitlebankcard = null;
    target.textViewtradingstate = null;
    target.ttextView0rdernumber = null;
    target.textViewTitleOrderDetailsPurchaseTime = null;

    // Clearing the target means this binding keeps no reference to the activity after unbinding.
    this.target = null;
  }
}
