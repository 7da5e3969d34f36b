/*
 * Wires the five TextViews of a CouponsAdapter.ViewHolder to their views in a row, and clears them
 * again on unbind.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class CouponsAdapter$ViewHolder_ViewBinding<T extends CouponsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, so a row without one of these ids, or with a view of
   * another type there, fails here rather than later.
   */
  public CouponsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.qixian = finder.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.youxianqi = finder.findRequiredViewAsType(source, R.id.youxianqi, "field 'youxianqi'", TextView.class);
    target.guoqidate = finder.findRequiredViewAsType(source, R.id.guoqidate, "field 'guoqidate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.touzijine = null;
    target.qixian = null;
    target.youxianqi = null;
    target.guoqidate = null;

    this.target = null;
  }
}
