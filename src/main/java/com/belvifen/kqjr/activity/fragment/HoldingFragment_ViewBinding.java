/*
 * ButterKnife view binding for HoldingFragment: the constructor finds the two required views by id
 * in source and assigns them to the fragment's fields. unbind sets those fields and the stored
 * target to null.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.liaoinstan.springview.widget.SpringView;

public class HoldingFragment_ViewBinding<T extends HoldingFragment> implements Unbinder {
  protected T target;

  public HoldingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.SpringView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'SpringView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.SpringView = null;

    this.target = null;
  }
}
