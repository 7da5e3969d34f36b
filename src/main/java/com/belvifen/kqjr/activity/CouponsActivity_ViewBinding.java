/*
 * Wires CouponsActivity's three bound view fields. The constructor finds each view by id in source
 * and casts it to the field's type; unbind nulls the fields and drops the target reference. unbind
 * works once: a second call throws IllegalStateException because target is already null.
 */
package com.belvifen.kqjr.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CouponsActivity_ViewBinding<T extends CouponsActivity> implements Unbinder {
  protected T target;

  public CouponsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.ly = finder.findRequiredViewAsType(source, R.id.ly, "field 'ly'", AutoLinearLayout.class);
    target.couponsmylistview = finder.findRequiredViewAsType(source, R.id.couponsmylistview, "field 'couponsmylistview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ly = null;
    target.couponsmylistview = null;

    this.target = null;
  }
}
