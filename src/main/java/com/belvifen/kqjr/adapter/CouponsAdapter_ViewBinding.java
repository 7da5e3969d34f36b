/*
 * Assigns the five @BindView TextView fields declared directly on CouponsAdapter from a source
 * view, and nulls them on unbind.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;

public class CouponsAdapter_ViewBinding<T extends CouponsAdapter> implements Unbinder {
  protected T target;

  /**
   * If any id is absent from source, or belongs to a view that is not a TextView,
   * findRequiredViewAsType throws during construction.
   */
  public CouponsAdapter_ViewBinding(T target, Finder finder, Object source) {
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
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.touzijine = null;
    target.qixian = null;
    target.youxianqi = null;
    target.guoqidate = null;

    this.target = null;
  }
}
