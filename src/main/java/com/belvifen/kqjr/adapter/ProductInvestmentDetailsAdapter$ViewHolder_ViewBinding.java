/*
 * Binds the three text views of an investment-details row holder and later releases them. The
 * constructor looks each view up by id in the row, and the lookup requires the view to exist as a
 * TextView. unbind nulls those fields and the stored holder.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding<T extends ProductInvestmentDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductInvestmentDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewPhone = finder.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewTime = finder.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The holder reference is cleared below, so calling unbind a second time ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewPhone = null;
    target.textViewTime = null;
    target.textViewAmount = null;

    this.target = null;
  }
}
