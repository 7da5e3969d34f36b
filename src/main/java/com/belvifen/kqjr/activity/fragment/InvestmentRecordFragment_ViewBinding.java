/*
 * Fills the single list field of an InvestmentRecordFragment from the inflated view and clears it
 * on unbind, which throws if run twice.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.view.MyListview;

public class InvestmentRecordFragment_ViewBinding<T extends InvestmentRecordFragment> implements Unbinder {
  protected T target;

  public InvestmentRecordFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view with id mylistview1 must exist and be a MyListview, or construction throws.
    target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview1, "field 'mylistview'", MyListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mylistview = null;

    this.target = null;
  }
}
