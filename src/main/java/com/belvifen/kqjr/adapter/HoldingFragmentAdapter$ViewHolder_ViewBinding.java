/*
 * Binds the six TextViews of a HoldingFragmentAdapter.ViewHolder, which shows one held investment,
 * to their views by id, and releases them in unbind.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class HoldingFragmentAdapter$ViewHolder_ViewBinding<T extends HoldingFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Construction throws if the row lacks any of the six ids or if one of them is not a TextView.
   */
  public HoldingFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productname = finder.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.nianhuashouyi = finder.findRequiredViewAsType(source, R.id.nianhuashouyi, "field 'nianhuashouyi'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.touziqixian = finder.findRequiredViewAsType(source, R.id.touziqixian, "field 'touziqixian'", TextView.class);
    target.leijishouyi = finder.findRequiredViewAsType(source, R.id.leijishouyi, "field 'leijishouyi'", TextView.class);
    target.huikuanshijian = finder.findRequiredViewAsType(source, R.id.huikuanshijian, "field 'huikuanshijian'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is set to null only after every field has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productname = null;
    target.nianhuashouyi = null;
    target.touzijine = null;
    target.touziqixian = null;
    target.leijishouyi = null;
    target.huikuanshijian = null;

    // Clearing target drops the reference to the holder and marks this binding as spent.
    this.target = null;
  }
}
