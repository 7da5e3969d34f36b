/*
 * Binds the list and the SpringView of an InvestmentDoneFragment by resource id. unbind clears
 * both fields and the target, and it throws if called twice.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.widget.SpringView;

public class InvestmentDoneFragment_ViewBinding<T extends InvestmentDoneFragment> implements Unbinder {
  protected T target;

  public InvestmentDoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another class makes construction throw.
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;

    this.target = null;
  }
}
